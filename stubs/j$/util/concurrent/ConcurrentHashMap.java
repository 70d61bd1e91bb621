// Stand-in for the Android desugaring runtime's j$.util.concurrent.ConcurrentHashMap: java.util.concurrent's own.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
