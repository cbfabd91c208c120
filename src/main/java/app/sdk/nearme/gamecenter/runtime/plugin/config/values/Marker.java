/*
 * Declares an empty final class, so no other class can extend it.
 */
package app.sdk.nearme.gamecenter.runtime.plugin.config.values;

public final class Marker {
}
