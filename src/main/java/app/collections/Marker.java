package app.collections;

/**
 * Sentinel object, compared by identity.
 */
public final class Marker {
}
