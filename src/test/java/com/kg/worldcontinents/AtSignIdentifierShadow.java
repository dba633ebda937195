/*
 * Robolectric shadow that takes over getIdentifier on the hidden ResourcesImpl class so that names
 * with an "@" prefix resolve in tests; the rest of its shadowed behaviour is inherited from
 * ShadowArscResourcesImpl.
 */
package com.kg.worldcontinents;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.ResourcesImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscResourcesImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host difference: Android's getIdentifier accepts a leading "@" ("@drawable/fr"), Robolectric's
 * returns 0. This shadow strips it and calls the real method, as Android behaves.
 */
@Implements(value = ResourcesImpl.class, isInAndroidSdk = false)
public class AtSignIdentifierShadow extends ShadowArscResourcesImpl {

    /**
     * Robolectric injects the real ResourcesImpl instance being shadowed.
     */
    @RealObject
    ResourcesImpl resourcesImpl;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // For example "@drawable/fr" is looked up as "drawable/fr"; names without "@" pass through
        // unchanged.
        return reflector(Real.class, resourcesImpl)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(ResourcesImpl.class)
    interface Real {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
