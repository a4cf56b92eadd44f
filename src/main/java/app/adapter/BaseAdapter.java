/*
 * Empty abstract subclass whose class object MultiDelegate's set constructor uses as a map key.
 */
package app.adapter;

public abstract class BaseAdapter extends RegisterEnterMobileNumberViewModel {
}
