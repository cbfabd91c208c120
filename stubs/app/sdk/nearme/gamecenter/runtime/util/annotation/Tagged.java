// Stand-in for the ad SDK's marker annotation.
package app.sdk.nearme.gamecenter.runtime.util.annotation;

public @interface Tagged {
}
