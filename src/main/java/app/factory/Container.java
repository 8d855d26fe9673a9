/*
 * A single-method source of one untyped object, as handed to Factory.create.
 */
package app.factory;

/**
 * Supplies an object on request.
 */
public interface Container {
    Object provide();
}
