package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's FillResolutionPolicy: nothing to do without a surface. */
public class FillResolutionPolicy {
}
