/*
 * Names the seven splash-screen entrance animation styles as enum constants.
 */
package app.splash;

public enum SplashAnimation {
    SLIDE_IN_TOP_BOTTOM,
    SLIDE_IN_LEFT_BOTTOM,
    SLIDE_IN_LEFT_RIGHT,
    SLIDE_LEFT_ENTER,
    GLOW_LOGO,
    GLOW_LOGO_TITLE,
    GROW_LOGO_FROM_CENTER
}
