/*
 * Answers whether the device runs at least Android S or Tiramisu, and counts preview builds of the
 * preceding API level by their codename. When the class loads, it also registers API levels with
 * ApiLevelRegistry.
 */
package sdk.compat;

import android.os.Build;

import java.util.Locale;

import runtime.Checks;

public abstract class SdkCompat {

    static {

        final int sdkInt=Build.VERSION.SDK_INT;
        final ApiLevelRegistry registry=ApiLevelRegistry.instance;
        if(sdkInt>=30)
            registry.register(30);
        if(sdkInt>=30)
            registry.register(31);
        if(sdkInt>=30)
            registry.register(33);
        if(sdkInt>=30)
            registry.register(1000000);

    }

    /**
     * Release builds report REL and always give false. Otherwise both codenames are uppercased in
     * the root locale and compared lexically; for example, Tiramisu against S compares TIRAMISU
     * with S, and T sorts after S, so the result is true.
     */
    public static final boolean isCodenameAtLeast(final String codename,final String deviceCodename){

        if(Checks.areEqual("REL",deviceCodename))
            return false;
        final String current=deviceCodename.toUpperCase(Locale.ROOT);
        Checks.checkExpressionValue("this as java.lang.String).toUpperCase(Locale.ROOT)",current);
        final String target=codename.toUpperCase(Locale.ROOT);
        Checks.checkExpressionValue("this as java.lang.String).toUpperCase(Locale.ROOT)",target);
        return current.compareTo(target)>=0;

    }

    public static final boolean isAtLeastS(){

        final int sdkInt=Build.VERSION.SDK_INT;
        // Level 31 and above counts as S. Level 30 counts only when its codename is a preview at
        // or past S, and anything lower is false.
        if(sdkInt<31){
            if(sdkInt>=30){
                final String deviceCodename=Build.VERSION.CODENAME;
                Checks.checkExpressionValue("CODENAME",deviceCodename);
                return isCodenameAtLeast("S",deviceCodename);
            }
            return false;
        }
        return true;

    }

    public static final boolean isAtLeastTiramisu(){

        final int sdkInt=Build.VERSION.SDK_INT;
        // Same pattern for 33, with level 32 checked against the Tiramisu codename.
        if(sdkInt<33){
            if(sdkInt>=32){
                final String deviceCodename=Build.VERSION.CODENAME;
                Checks.checkExpressionValue("CODENAME",deviceCodename);
                return isCodenameAtLeast("Tiramisu",deviceCodename);
            }
            return false;
        }
        return true;

    }

}
