package fr.zenberel.modules.common.utils;

/**
 * Base of the modules' preference managers, which keep their values in Hawk (initialised by the
 * application).
 */
public abstract class UserPreferencesManager {
}
