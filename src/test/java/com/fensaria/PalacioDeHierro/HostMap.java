/*
 * Fakes the Google Maps backend for JVM tests by answering every call on the map delegate and on
 * the camera-update and bitmap factory delegates through one reflective invoke. A factory call
 * returns its own arguments wrapped, so moveCamera and animateCamera can unwrap them to move the
 * stored target. addMarker shares a one-element position cell between the markers map and the
 * returned marker proxy. setOn calls are kept in listeners so that fire and settle can replay them
 * later.
 */
package com.fensaria.PalacioDeHierro;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Google Play services' part for a map screen: a GoogleMap over a delegate that keeps the camera target, the
 * markers by title with their current position, and the listeners the app sets. The camera and bitmap factories
 * are initialized as MapsInitializer would. settle() is the camera coming to rest (move, then idle listeners).
 */
final class HostMap implements InvocationHandler {
    LatLng target = new LatLng(0, 0);
    final Map<String, LatLng[]> markers = new HashMap<>();
    final Map<String, Object[]> listeners = new HashMap<>();
    final GoogleMap map;

    HostMap() throws Exception {
        // Installs a proxy of this handler through each static one-argument zza that takes an
        // interface, so factory calls reach invoke.
        for (Class<?> f : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class})
            for (Method m : f.getMethods())
                if (m.getName().equals("zza") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface())
                    m.invoke(null, proxy(m.getParameterTypes()[0], this));
        map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this));
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, h);
    }

    @Override
    public Object invoke(Object self, Method m, Object[] a) throws Exception {
        String n = m.getName();
        Class<?> r = m.getReturnType();
        // equals and hashCode go by identity, and toString returns "host".
        if (m.getDeclaringClass() == Object.class)
            return n.equals("equals") ? self == a[0] : n.equals("hashCode") ? System.identityHashCode(self) : "host";
        // A null argument list becomes an empty array, so the unwrap below always gets an array;
        // CameraUpdateFactory.newLatLng(p) yields {p}, and moveCamera then sets target to p.
        if (r == IObjectWrapper.class) return ObjectWrapper.wrap(a == null ? new Object[0] : a);   // a camera update or bitmap: its arguments
        if (n.startsWith("animateCamera") || n.equals("moveCamera"))
            for (Object o : (Object[]) ObjectWrapper.unwrap((IObjectWrapper) a[0])) {
                if (o instanceof LatLng) target = (LatLng) o;
                if (o instanceof LatLngBounds) target = ((LatLngBounds) o).getCenter();
                if (o instanceof CameraPosition) target = ((CameraPosition) o).target;
            }
        if (n.equals("getCameraPosition")) return new CameraPosition(target, 19, 0, 0);
        if (r == zzah.class) {   // addMarker: a marker that keeps its position
            // A later marker with the same title replaces the earlier entry.
            LatLng[] at = {((MarkerOptions) a[0]).getPosition()};
            markers.put(((MarkerOptions) a[0]).getTitle(), at);
            return proxy(zzah.class, (p, mm, aa) -> {
                if (mm.getDeclaringClass() == Object.class) return invoke(p, mm, aa);
                // Any single-LatLng call, such as setPosition, rewrites the shared cell; methods
                // that don't return a LatLng get the host's defaults.
                if (aa != null && aa.length == 1 && aa[0] instanceof LatLng) at[0] = (LatLng) aa[0];
                return mm.getReturnType() == LatLng.class ? at[0] : invoke(p, mm, aa);
            });
        }
        if (n.equals("clear")) markers.clear();
        // "setOnCameraIdleListener" is stored under "CameraIdleListener", together with its
        // interface type for fire.
        if (n.startsWith("setOn")) listeners.put(n.substring(5), new Object[]{a[0], m.getParameterTypes()[0]});
        // The element of a fresh one-element primitive array is 0 or false.
        if (r.isPrimitive()) return r == void.class ? null : Array.get(Array.newInstance(r, 1), 0);
        if (r == String.class) return "m";
        return r.isInterface() ? proxy(r, this) : null;
    }

    /** Calls the app's listener set through setOn<name> (e.g. "CameraIdleListener"). */
    void fire(String name) throws Exception {
        Object[] l = listeners.get(name);
        // Runs the interface's first declared method with no arguments, and skips a listener that
        // was set to null.
        if (l != null && l[0] != null) ((Class<?>) l[1]).getDeclaredMethods()[0].invoke(l[0]);
    }

    void settle() throws Exception {
        fire("CameraMoveListener");
        fire("CameraIdleListener");
    }
}
