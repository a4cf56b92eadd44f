/*
 * Empty abstract base class with no members for subclasses.
 */
package base;

public abstract class AbstractBase {}
