/*
 * Member-less marker annotation; lacking @Retention, runtime reflection cannot see it.
 */
package app.annotations;

public @interface Marker {
}
