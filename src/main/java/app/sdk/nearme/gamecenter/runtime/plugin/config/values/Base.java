/*
 * Declares an empty public class with only the implicit default constructor.
 */
package app.sdk.nearme.gamecenter.runtime.plugin.config.values;

public class Base {
}
