/*
 * Static helpers around Android platform features, Kotlin durations and Firebase components, plus
 * an abstract base whose subclasses must implement onEvent and onStatus and may override default
 * instance hooks. The component helpers work as a pair: createComponent and createContextComponent
 * build LibraryVersion components, and validateComponentGraph checks a list of components for
 * duplicate providers and dependency cycles. Other helpers branch on Build.VERSION.SDK_INT, using
 * newer platform APIs where they exist and returning a fallback such as null, 0 or the input delta
 * otherwise. No static state is shared between the helpers.
 */
package ui.compat;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentBuilder;
import com.google.firebase.components.ComponentNode;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.InstanceFactory;
import com.google.firebase.components.LibraryVersionFactory;
import com.google.firebase.components.ProviderKey;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.VersionExtractor;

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

import adsutil.AdsEvent;
import adsutil.AdsHelpers;
import adsutil.AdsLog;
import adsutil.ApiLevelUtil;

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

import options.Options;
import options.OptionsBuilder;
import options.ValueGroup;

import tags.ViewTagData;

import com.galteno.cantoscurio.R;


public abstract class AppUtils {
    /**
     * With no handler this returns null instead of a proxy. Otherwise the proxy implements only
     * cls, which must therefore be an interface, and is defined in this class's class loader.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Converts through java.util.concurrent.TimeUnit, which truncates toward zero and saturates at
     * Long.MIN_VALUE or Long.MAX_VALUE on overflow; for example, 1500 milliseconds in seconds
     * gives 1.
     */
    public static final long convertDuration(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * Type 1 is nonzero, which validateComponentGraph treats as allowing multiple providers, so
     * any number of these LibraryVersion components can coexist.
     */
    public static Component createComponent(String name, String value) {
        LibraryVersion entry = new LibraryVersion(name, value);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(entry, 0);
        return builder.build();
    }

    /**
     * Rejects two components providing the same type unless they allow multiple providers. Then it
     * checks that the dependency graph has no cycle, throwing DependencyCycleException if it does.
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
            final Component component = (Component) it.next();
            // Each component gets one node. A component that provides several interfaces puts that
            // same node into several provider sets, so edges found through any of them accumulate
            // on it.
            final ComponentNode node = new ComponentNode(component);
            for (final Qualified provided : component.providedInterfaces) {
                final boolean allowsMultiple = component.type != 0;
                // The allows-multiple flag is part of the key, so single-provider and
                // multi-provider registrations of the same interface land in separate sets and
                // never clash.
                final ProviderKey key = new ProviderKey(provided, allowsMultiple);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet());
                }
                Set set = (Set)providers.get(key);
                // For example, a second type 0 component providing X finds the set already holding
                // the first one and fails with "Multiple components provide X.".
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
            for (final ComponentNode node : (Set<ComponentNode>)iterator.next()) {
                final Iterator dependencyIterator = node.component.dependencies.iterator();
                while (dependencyIterator.hasNext()) {
                    final Dependency dependency = (Dependency)dependencyIterator.next();
                    // Dependencies with a nonzero injection add no edge and never take part in
                    // cycle detection.
                    if (dependency.injection != 0) {
                        continue;
                    }
                    // Type 2 dependencies look up the multi-provider set and all others look up
                    // the single-provider set. An interface with no provider adds no edge here
                    // instead of failing.
                    final boolean isSetDependency = dependency.type == 2;
                    final Qualified target = dependency.anInterface;
                    final Set candidates = (Set)providers.get(new ProviderKey(target, isSetDependency));
                    if (candidates == null) {
                        continue;
                    }
                    final Iterator candidateIterator = candidates.iterator();
                    while (candidateIterator.hasNext()) {
                        final ComponentNode candidate = (ComponentNode)candidateIterator.next();
                        // dependencies holds what a node depends on, and dependents what depends on
                        // it. The edge is recorded in both directions so removal below is direct.
                        node.dependencies.add(candidate);
                        candidate.dependents.add(node);
                    }
                }
            }
        }
        // A node that sits in several provider sets is counted once here, because the HashSet
        // keeps a single entry for the same object.
        final HashSet allNodes = new HashSet();
        final Iterator valuesIterator = providers.values().iterator();
        while (valuesIterator.hasNext()) {
            allNodes.addAll((Set)valuesIterator.next());
        }
        // Roots are nodes that nothing depends on. The cycle check peels them away layer by layer,
        // starting from these.
        final HashSet roots = new HashSet();
        final Iterator nodeIterator = allNodes.iterator();
        while (nodeIterator.hasNext()) {
            final ComponentNode node = (ComponentNode)nodeIterator.next();
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Popping a root deletes its edges to its dependencies, and any dependency left with no
        // dependents becomes a new root. A node on a cycle always keeps a dependent, so it is
        // never counted; with A and B depending on each other, neither starts as a root and
        // processed stays 0.
        int processed = 0;
        while (!roots.isEmpty()) {
            final ComponentNode current = (ComponentNode)roots.iterator().next();
            roots.remove(current);
            ++processed;
            final Iterator dependencyIterator = current.dependencies.iterator();
            while (dependencyIterator.hasNext()) {
                final ComponentNode dependencyNode = (ComponentNode)dependencyIterator.next();
                dependencyNode.dependents.remove(current);
                if (dependencyNode.dependents.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        // Success needs the processed count to equal the number of input components.
        if (processed == components.size()) {
            return;
        }
        final ArrayList cycle = new ArrayList();
        // After peeling, only nodes that still have both a dependent and a dependency are
        // reported, so a leaf reached from a cycle is left out of the message.
        for (final ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        final StringBuilder message = new StringBuilder();
        message.append("Dependency cycle detected: ");
        message.append(Arrays.toString(cycle.toArray()));
        throw new DependencyCycleException(message.toString());
    }

    /**
     * Only the children's subtrees are searched, in child order, and the first match wins. The
     * given view itself is never checked, so a non-ViewGroup returns null even when its own id
     * matches.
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

    /**
     * Unlike createComponent, the entry comes from a LibraryVersionFactory over source, and the
     * component declares a required Context dependency, so it gains edges when
     * validateComponentGraph runs.
     */
    public static Component createContextComponent(String name, VersionExtractor source) {
        final ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionFactory(name, 4, source);
        return builder.build();
    }

    /**
     * Only a solid ColorDrawable, or a ColorStateListDrawable on API 29 and above, yields a list.
     * Any other drawable, including null, gives null.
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
     * EdgeEffect.getDistance exists only from API 31, so older versions report 0, meaning no
     * stretch.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Returns null, not the input, when nothing applies: below API 31, with the adjustment
     * undefined (Integer.MAX_VALUE) or zero, or with a null typeface. The weight is clamped to
     * 1..1000, so weight 400 with adjustment 300 gives 700, and 900 with adjustment 300 gives
     * 1000.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    /**
     * Runs block on a fresh builder, then copies its fields into Options, with the fourth argument
     * always false. The volume.getClass calls throw NullPointerException if block left volume
     * null, before any Options is created.
     */
    public static final Options buildOptions(Function1 block) {
        OptionsBuilder builder = new OptionsBuilder();
        block.invoke(builder);
        boolean enableApplyingSystemFontConfig = builder.enableApplyingSystemFontConfig;
        ValueGroup volume = builder.volume;
        volume.getClass();
        boolean isLeftOrientation = builder.isLeftOrientation;
        volume.getClass();
        final int maxLines = builder.maxLines;
        boolean isRightOrientation = builder.isRightOrientation;
        volume.getClass();
        volume.getClass();
        volume.getClass();
        volume.getClass();
        return new Options(enableApplyingSystemFontConfig, isLeftOrientation, maxLines, false, isRightOrientation, volume.first, volume.second, volume.third, volume.fourth);
    }

    /**
     * On API 31 and above, the platform returns the distance it actually consumed. Older versions
     * apply the pull through EdgeEffectCompat and report the whole deltaDistance as consumed.
     */
    public static float onEdgePull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public abstract void onEvent(AdsEvent event);

    /**
     * The base implementation ignores audioManager and returns 0.
     */
    public int getRingerMode(AudioManager audioManager) {
        int xOffset = 0;
        return xOffset;
    }

    public void onActivityAttached(Activity activity) {
    }

    /**
     * The system service is cast and used directly, so a context with no telephony service ends in
     * a NullPointerException.
     */
    public int getNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

    public abstract void onStatus(String str);

    /**
     * The value is stored under the R.id.view_tag_data key, where getTag with that id reads it
     * back.
     */
    public static final void setViewTagData(View view, ViewTagData value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tag_data, value);
    }

    /**
     * Gives i + 1 for i from 0 to 5, so 2 gives 3, and 1 for every other input, including
     * negatives.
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

    /**
     * Processes running as uid 0 or 1000 get null without CookieManager being touched. For other
     * processes, any Throwable from getInstance is logged, reported under the
     * ApiLevelUtil.getCookieManager key and turned into null.
     */
    public static CookieManager getCookieManager() {
        ApiLevelUtil apiLevelUtil = AdsHelpers.INSTANCE.apiLevelUtil;
        int myUid = android.os.Process.myUid();
        boolean z = true;
        if (myUid != 0 && myUid != 1000) {
            z = false;
        }
        // Root and system processes get no CookieManager
        if (z) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            AdsLog.error("Failed to obtain CookieManager.", th);
            AdsHelpers.INSTANCE.reporter.report("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }

}
