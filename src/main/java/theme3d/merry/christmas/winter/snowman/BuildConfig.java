package theme3d.merry.christmas.winter.snowman;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "theme3d.merry.christmas.winter.snowman";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10107;
  public static final String VERSION_NAME = "1.1.7";
}
