package smapps;

/**
 * Values of the application descriptor that Bowling.startApp copies here at start, for the ad
 * service and the About screen.
 */
public class ConfigValue {
   public static String AppVer = "";
   public static String VenderName = "";
   public static String AppNAme = "";
   public static String SmId;
   public static int SmIdint;
   public static String OnOffPath;
   public static String isOFi;
   public static String Zid;
   public static String innerID;
   public static String WwwPath;
}
