package ui.compat;

import C3.b_2;
import C3.j;
import C3.k_2;
import C3.l_2;
import C3.m_2;
import C3.t_2;
import C3.w_2;

import androidx.core.widget.EdgeEffectCompat;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EdgeEffect;

import androidx.core.math.MathUtils;

import e2.h_2;

import f2.E_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import p3.v_2;

import r0.A_2;
import r0.B_2;
import com.galteno.cantoscurio.R;


public abstract class AppUtils {
    /**
     * Returns null for a null handler. The proxy is defined in this class's loader, and cls must
     * be an interface for Proxy to accept it.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public static final long convertDuration(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    public static C3.c_2 createComponent(String name, String value) {
        h4.a_2 entry = new h4.a_2(name, value);
        b_2 builder = C3.c_2.b(h4.a_2.class);
        builder.c = 1;
        builder.g = new C3.a_2(entry, 0);
        return builder.b();
    }

    /**
     * Rejects two components providing the same type unless they allow multiple providers. Then it
     * checks that the dependency graph has no cycle, throwing m_2 if it does.
     */
    public static void validateComponentGraph(ArrayList components) {
        int size = components.size();
        HashMap providers = new HashMap(size);
        Iterator it = components.iterator();
        while (true) {
            final boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            final C3.c_2 component = (C3.c_2) it.next();
            final j node = new j(component);
            for (final w_2 provided : (Set<w_2>) component.b) {
                // The key includes the multiple flag, so single providers and set providers of one
                // type are kept in separate buckets.
                final boolean allowsMultiple = component.e != 0;
                final k_2 key = new k_2(provided, allowsMultiple);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet());
                }
                Set set = (Set)providers.get(key);
                if (!set.isEmpty() && !allowsMultiple) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Multiple components provide ");
                    sb.append(provided);
                    sb.append(".");
                    throw new IllegalArgumentException(sb.toString());
                }
                set.add(node);
            }
        }
        final Iterator iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            for (final j node : (Set<j>)iterator.next()) {
                final Iterator dependencyIterator = node.a.c.iterator();
                while (dependencyIterator.hasNext()) {
                    final l_2 dependency = (l_2)dependencyIterator.next();
                    // Dependencies with a nonzero c add no edge and never take part in cycle
                    // detection.
                    if (dependency.c != 0) {
                        continue;
                    }
                    // A kind of 2 is looked up among the set providers of the target type.
                    final boolean isSetDependency = dependency.b == 2;
                    final w_2 target = dependency.a;
                    final Set candidates = (Set)providers.get(new k_2(target, isSetDependency));
                    // A dependency with no provider is skipped here, not reported.
                    if (candidates == null) {
                        continue;
                    }
                    final Iterator candidateIterator = candidates.iterator();
                    while (candidateIterator.hasNext()) {
                        final j candidate = (j)candidateIterator.next();
                        // b holds what a node depends on, and c holds what depends on it. The edge
                        // is recorded in both directions so removal below is direct.
                        node.b.add(candidate);
                        candidate.c.add(node);
                    }
                }
            }
        }
        final HashSet allNodes = new HashSet();
        final Iterator valuesIterator = providers.values().iterator();
        while (valuesIterator.hasNext()) {
            allNodes.addAll((Set)valuesIterator.next());
        }
        final HashSet roots = new HashSet();
        final Iterator nodeIterator = allNodes.iterator();
        while (nodeIterator.hasNext()) {
            final j node = (j)nodeIterator.next();
            // Roots are nodes nothing depends on. The loop below peels them off and promotes each
            // dependency whose last dependent was removed.
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        int processed = 0;
        while (!roots.isEmpty()) {
            final j current = (j)roots.iterator().next();
            roots.remove(current);
            ++processed;
            final Iterator dependencyIterator = current.b.iterator();
            while (dependencyIterator.hasNext()) {
                final j dependencyNode = (j)dependencyIterator.next();
                dependencyNode.c.remove(current);
                if (dependencyNode.c.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        // Every node peeled means no cycle. The count is compared with the number of components.
        if (processed == components.size()) {
            return;
        }
        final ArrayList cycle = new ArrayList();
        for (final j node : (HashSet<j>) allNodes) {
            // Nodes that still have both dependents and dependencies are reported as the cycle.
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cycle.add(node.a);
            }
        }
        final StringBuilder message = new StringBuilder();
        message.append("Dependency cycle detected: ");
        message.append(Arrays.toString(cycle.toArray()));
        throw new m_2(message.toString());
    }

    /**
     * Searches only the children, not the view itself. A non-ViewGroup yields null. The first
     * child, in index order, whose subtree holds the id wins.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static C3.c_2 createContextComponent(String name, v_2 source) {
        final b_2 builder = C3.c_2.b(h4.a_2.class);
        builder.c = 1;
        builder.a(l_2.b(Context.class));
        builder.g = new t_2(name, 4, source);
        return builder.b();
    }

    /**
     * ColorStateListDrawable exists only from API 29. Any other drawable yields null.
     */
    public static ColorStateList getColorStateListOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Below API 31 there is no stretch distance to read, so this reports 0.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE marks an undefined adjustment. Typeface weights run 1 to 1000, so
        // weight 400 with adjustment +300 gives 700. Null means keep the original typeface.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static final A_2 buildOptions(Function1 block) {
        B_2 builder = new B_2();
        block.invoke(builder);
        boolean enableApplyingSystemFontConfig = builder.b;
        h_2 volume = builder.a;
        volume.getClass();
        boolean isLeftOrientation = builder.c;
        volume.getClass();
        final int maxLines = builder.d;
        boolean isRightOrientation = builder.e;
        volume.getClass();
        volume.getClass();
        volume.getClass();
        volume.getClass();
        // The fourth option is always false, whatever the block set.
        return new A_2(enableApplyingSystemFontConfig, isLeftOrientation, maxLines, false, isRightOrientation, volume.a, volume.b, volume.c, volume.d);
    }

    public static float onEdgePull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        // Before API 31 the whole pull is treated as consumed.
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public abstract void onEvent(g2.e_2 event);

    /**
     * Always 0.
     */
    public int getRingerMode(AudioManager audioManager) {
        int xOffset = 0;
        return xOffset;
    }

    public void onActivityAttached(Activity activity) {
    }

    public int getNetworkType2(Context context) {
        // "phone" is the telephony service name.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    public abstract void onStatus(String str);

    public static final void setViewTagData(View view, G0.g_2 value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A keyed tag leaves the view's plain tag untouched.
        view.setTag(R.id.view_tag_data, value);
    }

    /**
     * Maps 0..5 to 1..6, for example 3 to 4. Any other input gives 1.
     */
    public static int mapRawValue(int i) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            int ordinal = value - 1;
            if (value != 0) {
                if (ordinal == i) {
                    return value;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    public static CookieManager getCookieManager() {
        E_2 apiLevelUtil = b2.j.A.c;
        int myUid = android.os.Process.myUid();
        boolean z = true;
        // Uid 0 is root and 1000 is the system uid.
        if (myUid != 0 && myUid != 1000) {
            z = false;
        }
        // Root and system processes get no CookieManager
        if (z) {
            return null;
        }
        // CookieManager.getInstance can throw on devices without a usable WebView. Any failure is
        // logged, reported and turned into null.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            g2.h_2.e("Failed to obtain CookieManager.", th);
            b2.j.A.g.f("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }

}
