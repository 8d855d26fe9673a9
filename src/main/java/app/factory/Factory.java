/*
 * Builds an untyped object from what the given Container provides.
 */
package app.factory;

/**
 * Creates an object from what a container provides.
 */
public interface Factory {
    Object create(Container container);
}
