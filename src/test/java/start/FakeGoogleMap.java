/*
 * One InvocationHandler backs dynamic proxies of the Maps SDK's internal delegate interfaces. A
 * GoogleMap is built over a proxy of IGoogleMapDelegate, and the static block registers proxies
 * with the camera update and bitmap descriptor factories. ready() reaches into the fields of
 * SupportMapFragment by reflection to find the pending getMapAsync callbacks and feeds them the
 * map. Every proxied call goes through invoke, which logs it, stores single-argument void calls
 * under a derived key and answers other calls from that store or from plain. fire() replays a
 * listener by calling its zzb method reflectively.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Maps SDK can't start here (it needs Google Play services), so this hands the screens a real
 * GoogleMap over a stand-in delegate that answers every call plainly: an interface gets another
 * such stand-in, a primitive its zero, a LatLng/CameraPosition/VisibleRegion/LatLngBounds a zero
 * value, an IObjectWrapper (a camera update, an icon) the wrapped arguments, anything else null.
 * Each stand-in keeps what it was given, so the map and its markers and circles read back what
 * the screen set: setX(v) answers getX()/isX(); under the SDK's obfuscated names, a one-value
 * setter answers the getter of the same type (a marker's tag apart). The map records every call
 * (calls), so a test reads what was drawn, and fire() runs a listener the screen set.
 */
public final class FakeGoogleMap implements InvocationHandler {
    private static final LatLng ZERO = new LatLng(0, 0);

    static {
        // These registrations happen when this class is loaded, so the factories are set up only
        // once something has touched FakeGoogleMap.
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(stub(com.google.android.gms.internal.maps.zzi.class));
    }

    /** The arguments of every call, by method name. */
    public final Map<String, List<Object[]>> calls = new HashMap<>();
    /**
     * Keys are a property name, a Class or "Tag". Each stub has its own handler, so a marker's
     * values never mix with the map's.
     */
    private final Map<Object, Object> values = new HashMap<>();
    /** The map itself (null for the stand-ins of markers, circles and the like). */
    public GoogleMap map;

    /**
     * Hands a map to the callbacks the screen gave this map fragment's getMapAsync (each in a main
     * looper turn of its own, as the SDK delivers them), and returns it.
     */
    public static FakeGoogleMap ready(Fragment mapFragment) throws Exception {
        FakeGoogleMap fake = new FakeGoogleMap();
        fake.map = new GoogleMap(stub(IGoogleMapDelegate.class, fake));
        // Every field of SupportMapFragment that holds a value is searched for List fields. Every
        // element of such a list is cast to OnMapReadyCallback, so a list holding anything else
        // makes this throw ClassCastException.
        for (Field helper : SupportMapFragment.class.getDeclaredFields()) {
            helper.setAccessible(true);
            Object lifecycle = helper.get(mapFragment);
            if (lifecycle == null) continue;
            for (Field pending : lifecycle.getClass().getDeclaredFields()) {
                if (List.class.isAssignableFrom(pending.getType())) {
                    pending.setAccessible(true);
                    // Iterates over a copy, so callbacks that change the pending list do not break
                    // the loop.
                    for (Object callback : new ArrayList<>((List<?>) pending.get(lifecycle))) {
                        ((OnMapReadyCallback) callback).onMapReady(fake.map);
                        shadowOf(Looper.getMainLooper()).idle(); // each callback in a turn of its own
                    }
                }
            }
        }
        // Also covers the case where no callback was pending.
        shadowOf(Looper.getMainLooper()).idle();
        return fake;
    }

    /** Calls the listener the screen last set through this setter (e.g. "setOnMapClickListener"). */
    public Object fire(String setter, Object... args) throws Exception {
        // If the screen never called this setter, last returns null and this line throws
        // NullPointerException.
        Object listener = last(setter)[0]; // the SDK's wrapper of the screen's listener
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Marker) { // handed on as its delegate, as the SDK does
                // A Marker argument is replaced by the value of its zza field.
                Field delegate = Marker.class.getDeclaredField("zza");
                delegate.setAccessible(true);
                args[i] = delegate.get(args[i]);
            }
        }
        // Finds the setter of that name on IGoogleMapDelegate and takes the listener interface it
        // accepts. zzb is invoked on the recorded listener with the arguments; the first matching
        // setter wins.
        for (Method setterMethod : IGoogleMapDelegate.class.getMethods()) {
            if (!setterMethod.getName().equals(setter)) continue;
            for (Method method : setterMethod.getParameterTypes()[0].getMethods()) {
                if (method.getName().equals("zzb")) {
                    Object result = method.invoke(listener, args);
                    shadowOf(Looper.getMainLooper()).idle();
                    return result;
                }
            }
        }
        // Thrown when no delegate method has this name or its listener type has no zzb.
        throw new IllegalArgumentException(setter);
    }

    /** The arguments of the last call of this name. */
    public Object[] last(String name) {
        // Null when the method was never called; otherwise the newest arguments.
        List<Object[]> all = calls.get(name);
        return all == null ? null : all.get(all.size() - 1);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // A no-argument call arrives with null args; it becomes an empty array so the length
        // checks below work and an empty entry is logged.
        Object[] given = args == null ? new Object[0] : args;
        Class<?> type = method.getReturnType();
        switch (name) {
            // Identity-based and never logged, so proxies work as hash keys and calls holds only
            // the SDK's own calls.
            case "equals": return proxy == given[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "FakeGoogleMap " + method.getDeclaringClass().getSimpleName();
            default: break;
        }
        // Logged before any answer is worked out, so getters are recorded too.
        calls.computeIfAbsent(name, k -> new ArrayList<>()).add(given);
        Object key;
        // The key is what links a setter to its reader. setTitle and getTitle both become "Title",
        // and isVisible becomes "Visible". A zz method with one argument is keyed by its
        // parameter's class and one with none by its return class. So a void call taking a LatLng
        // stores under LatLng.class, and a later no-argument call returning LatLng reads it back.
        if (method.getDeclaringClass() == com.google.android.gms.internal.maps.zzx.class
                && (name.equals("zzx") || name.equals("zzh"))) {
            key = "Tag"; // Marker.setTag and getTag (javap), kept apart from its icon
        } else if (name.startsWith("zz")) {
            key = given.length == 1 ? method.getParameterTypes()[0] : type;
        } else {
            key = name.replaceFirst("^(set|get|is)", "");
        }
        // Any one-argument void call is taken as a setter; calling it again overwrites the stored
        // value.
        if (given.length == 1 && type == void.class) {
            values.put(key, given[0]);
            return null;
        }
        // Only no-argument calls read the store; a getter that was never set falls through to the
        // defaults.
        if (given.length == 0 && values.containsKey(key)) {
            return values.get(key);
        }
        // A Boolean argument skips this identity check and gets false from plain.
        if (type == boolean.class && given.length == 1 && !(given[0] instanceof Boolean)) {
            return proxy == given[0]; // Marker/Circle equality
        }
        return plain(type, given);
    }

    /**
     * Primitives get zero or false, and the listed model types are built from ZERO. An interface
     * gets a fresh stub with its own handler. Any other type, such as String or arrays, gets null.
     */
    private static Object plain(Class<?> type, Object[] args) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == LatLng.class) return ZERO;
        if (type == LatLngBounds.class) return new LatLngBounds(ZERO, ZERO);
        if (type == CameraPosition.class) return new CameraPosition(ZERO, 0, 0, 0);
        if (type == VisibleRegion.class) return new VisibleRegion(ZERO, ZERO, ZERO, ZERO, new LatLngBounds(ZERO, ZERO));
        // The wrapped object is the call's arguments as a List.
        if (type == IObjectWrapper.class) return ObjectWrapper.wrap(java.util.Arrays.asList(args));
        if (type.isInterface()) return stub(type);
        return null;
    }

    /**
     * The fresh handler keeps this stub's calls and values apart, so the map's calls show only
     * IGoogleMapDelegate calls.
     */
    private static <T> T stub(Class<T> type) {
        return stub(type, new FakeGoogleMap());
    }

    private static <T> T stub(Class<T> type, FakeGoogleMap handler) {
        return type.cast(Proxy.newProxyInstance(FakeGoogleMap.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

}
