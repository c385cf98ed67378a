// Stand-in for the support annotations' Nullable: a marker with no effect.
package android.support.annotation;

public @interface Nullable {
}
