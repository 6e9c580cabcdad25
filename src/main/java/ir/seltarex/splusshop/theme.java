/*
 * Holds the app's shared palette, fonts and elevation as static fields that screens read directly.
 * _process_globals resets every color to 0 and every font to an empty wrapper. _darktheme or
 * _lighttheme then overwrites them all: primary, dark primary and accent come from the current
 * theme's attributes, the other colors are fixed ARGB constants, and the three fonts load from
 * asset files. The values come from whichever of the two ran last, so one of them must run before
 * any view is styled.
 */
package ir.seltarex.splusshop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import de.amberhome.objects.appcompat.AppCompatBase;

public class theme {
private static theme mostCurrent = new theme();
public Common __c = null;

/**
 * Colors are ARGB ints; until a theme method runs they stay 0, which Android treats as fully
 * transparent.
 */
public static int _clr_primary = 0;
public static int _clr_darkprimary = 0;
public static int _clr_accent = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_bold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_light = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_typography = null;
public static int _clr_txtsub = 0;
public static int _clr_txttitle = 0;
public static int _clr_txtdesc = 0;
public static int _clr_back = 0;
public static int _clr_graydark = 0;
public static int _clr_graylight = 0;
public static int _clr_gray = 0;
public static int _clr_red = 0;
public static int _clr_reddark = 0;
public static int _clr_green = 0;
public static int _clr_greendark = 0;
public static int _clr_orange = 0;
public static int _clr_orangedark = 0;
/**
 * Not necessarily white: only _lighttheme assigns Colors.White, while _darktheme stores a
 * different constant here.
 */
public static int _clr_white = 0;
public static int _clr_coral_pink = 0;
public static int _clr_teal_green = 0;
public static int _clr_light_blue = 0;
public static int _clr_night_shadz = 0;
public static int _clr_cream_can = 0;
public static int _clr_moon_blue = 0;
public static int _clr_gold = 0;
public static int _clr_silver = 0;
public static int _clr_bronze = 0;
/**
 * Holds pixels, not dip; the theme methods convert it for the current density.
 */
public static int _elevation = 0;
public ir.seltarex.splusshop.main _main = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.act_home _act_home = null;
public ir.seltarex.splusshop.act_productpage _act_productpage = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;
public ir.seltarex.splusshop.starter _starter = null;
public static Object getObject() {
    // Always throws, so callers must use the static members instead of an object.
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _darktheme(anywheresoftware.b4a.BA _ba) throws Exception{
AppCompatBase _appcompatbase = new AppCompatBase();
// These three are resolved through the theme reachable from _ba, so they follow whatever
// colorPrimary, colorPrimaryDark and colorAccent that theme defines; every color after them is
// fixed per theme method.
_clr_primary = _appcompatbase.GetThemeAttribute(_ba,"colorPrimary");
_clr_darkprimary = _appcompatbase.GetThemeAttribute(_ba,"colorPrimaryDark");
_clr_accent = _appcompatbase.GetThemeAttribute(_ba,"colorAccent");
_clr_back = (int) (0xff121b2a);
_clr_white = (int) (0xff1e293b);
_clr_txttitle = (int) (0xfff8fafc);
_clr_txtdesc = (int) (0xffe2e8f0);
_clr_txtsub = (int) (0xff94a3b8);
_clr_graydark = (int) (0xffd4d7dd);
_clr_gray = (int) (0xff64748b);
_clr_graylight = (int) (0xff475569);
_clr_red = (int) (0xffe57373);
_clr_reddark = (int) (0xffef5350);
_clr_green = (int) (0xff81c784);
_clr_greendark = (int) (0xff66bb6a);
_clr_orange = (int) (0xffffcc80);
_clr_orangedark = (int) (0xffffa726);
_clr_gold = (int) (0xffffe082);
_clr_silver = (int) (0xffcfd8dc);
_clr_bronze = (int) (0xffd97706);
_clr_cream_can = (int) (0xfffcd34d);
_clr_night_shadz = (int) (0xffbe123c);
_clr_light_blue = (int) (0xff4fc3f7);
_clr_teal_green = (int) (0xff4db6ac);
_clr_coral_pink = (int) (0xffffab91);
_clr_moon_blue = (int) (0xff5c6bc0);
// Fonts are loaded from the asset files on each call, and both theme methods use the same three
// files, so switching themes reloads identical typefaces.
_font_bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("vazir-bold.ttf"));
_font_light = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("vazir-light.ttf"));
_font_typography = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("lale.ttf"));
// Converts 2 dip to pixels for the current density, for example 4 px at density 2.0 or 6 px at
// 3.0.
_elevation = Common.DipToCurrent((int) (2));
return "";
}
public static String  _lighttheme(anywheresoftware.b4a.BA _ba) throws Exception{
AppCompatBase _appcompatbase = new AppCompatBase();
// Assigns the same fields as _darktheme with light constants; a field set in only one of the two
// methods keeps the other theme's value after a switch.
_clr_primary = _appcompatbase.GetThemeAttribute(_ba,"colorPrimary");
_clr_darkprimary = _appcompatbase.GetThemeAttribute(_ba,"colorPrimaryDark");
_clr_accent = _appcompatbase.GetThemeAttribute(_ba,"colorAccent");
_clr_back = (int) (0xfff4f9ff);
_clr_white = anywheresoftware.b4a.keywords.Common.Colors.White;
_clr_txttitle = (int) (0xff1a2b4c);
_clr_txtdesc = (int) (0xff3d4b68);
_clr_txtsub = (int) (0xff63738e);
_clr_graydark = (int) (0xff546e7a);
_clr_gray = (int) (0xff90a4ae);
_clr_graylight = (int) (0xffcfd8dc);
_clr_red = (int) (0xffef5350);
_clr_reddark = (int) (0xffc62828);
_clr_green = (int) (0xff66bb6a);
_clr_greendark = (int) (0xff2e7d32);
_clr_orange = (int) (0xffffa726);
_clr_orangedark = (int) (0xffef6c00);
_clr_gold = (int) (0xffffd54f);
_clr_silver = (int) (0xffb0bec5);
_clr_bronze = (int) (0xffca8a04);
_clr_cream_can = (int) (0xfff4bd48);
_clr_night_shadz = (int) (0xff9b415a);
_clr_light_blue = (int) (0xff81d4fa);
_clr_teal_green = (int) (0xff26a69a);
_clr_coral_pink = (int) (0xffff8a65);
_clr_moon_blue = (int) (0xff283593);
_font_bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("vazir-bold.ttf"));
_font_light = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("vazir-light.ttf"));
_font_typography = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("lale.ttf"));
// Density is read at call time, so the elevation is recomputed on every theme switch.
_elevation = Common.DipToCurrent((int) (2));
return "";
}
public static String  _process_globals() throws Exception{
// Must run before either theme method: it sets every color to 0 and replaces the fonts with new,
// unloaded wrappers, discarding any theme loaded earlier.
_clr_primary = 0;
_clr_darkprimary = 0;
_clr_accent = 0;
_font_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_light = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_typography = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_clr_txtsub = 0;
_clr_txttitle = 0;
_clr_txtdesc = 0;
_clr_back = 0;
_clr_graydark = 0;
_clr_graylight = 0;
_clr_gray = 0;
_clr_red = 0;
_clr_reddark = 0;
_clr_green = 0;
_clr_greendark = 0;
_clr_orange = 0;
_clr_orangedark = 0;
_clr_white = 0;
_clr_coral_pink = 0;
_clr_teal_green = 0;
_clr_light_blue = 0;
_clr_night_shadz = 0;
_clr_cream_can = 0;
_clr_moon_blue = 0;
_clr_gold = 0;
_clr_silver = 0;
_clr_bronze = 0;
_elevation = 0;
return "";
}
}
