package com.ts.coresdk

import android.content.Context
import androidx.annotation.Keep
import app.security.Marker4
import com.ts.coresdk.storage.PreferenceStore

/**
 * This class provides a bunch of functions that read and write named
 * SharedPreferences instances through a [Context].
 * */
@Marker4

@Keep
object TSSharedPreferencesSDK {

    /**
     * Cleans the preferences instance associated to the name passed by param
     * @param context
     * @param name The name of the preferences instance
     * */

    fun clean(context: Context, name: String) {
        // Acts on the whole instance called name rather than on a single key; removeKey is the
        // per-key counterpart.
        PreferenceStore.getInstance(context).remove(name)
    }

    /**
     * Returns the boolean value associated to a [key] in the SharedPreferences
     * instance named [name], using the [context] passed by param.
     *
     * @param context Context to look up.
     * @param name Name of the preferences context you want to retrieve.
     * @param key The name of the value to retrieve.
     * @param defaultValue Value to be returned if the key does not exist.
     *
     * @return The requested value or the [defaultValue] if the key does not exist.
     *
     * */

    fun getBoolean(
        context: Context,
        name: String,
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        // The store is obtained through getInstance(context) on every call; this object holds no
        // state or cache of its own, and each method only forwards its arguments.
        return PreferenceStore.getInstance(context).getBoolean(
            name = name,
            key = key,
            defaultValue = defaultValue,
        )

    }

    /**
     * Returns the float value associated to the [key] in the SharedPreferences
     * instance named [name], using the [context] passed by param.
     *
     * @param context Context to look up.
     * @param name Name of the preferences context you want to retrieve.
     * @param key The name of the value to retrieve.
     * @param defaultValue Value to be returned if the key does not exist.
     *
     * @return The requested value or the default value if the key does not exist.
     *
     * */

    fun getFloat(
        context: Context,
        name: String,
        key: String,
        defaultValue: Float,
    ): Float {

        // Nothing here checks that the key was written with the matching put method; whatever the
        // store does on a type mismatch reaches the caller unchanged.
        return PreferenceStore.getInstance(context).getFloat(
            name = name,
            key = key,
            defaultValue = defaultValue,
        )

    }

    /**
     * Returns the Integer value associated to the [key] in the SharedPreferences
     * instance named [name], using the [context] passed by param.
     *
     * @param context Context to look up.
     * @param name Name of the preferences context you want to retrieve.
     * @param key The name of the value to retrieve.
     * @param defaultValue Value to be returned if the key does not exist.
     *
     * @return The requested value or the default value if the key does not exist.
     *
     * */

    fun getInt(
        context: Context,
        name: String,
        key: String,
        defaultValue: Int,
    ): Int {

        // Int and Long have separate getters and putters, so a value saved with putLong should be
        // read back with getLong, and likewise for every other type.
        return PreferenceStore.getInstance(context).getInt(
            name = name,
            key = key,
            defaultValue = defaultValue,
        )

    }

    /**
     * Returns the long value associated to a [key] in the SharedPreferences
     * instance named [name], using the [context] passed by param.
     *
     * @param context Context to look up.
     * @param name name of the preferences context you want to retrieve.
     * @param key The name of the value to retrieve.
     * @param defaultValue Value to be returned if the key does not exist.
     *
     * @return The requested value or the default value if the key does not exist.
     *
     * */

    fun getLong(
        context: Context,
        name: String,
        key: String,
        defaultValue: Long,
    ): Long {

        return PreferenceStore.getInstance(context).getLong(
            name = name,
            key = key,
            defaultValue = defaultValue,
        )

    }

    /**
     * Returns the string value associated with a [key] in the SharedPreferences
     * instance named [name], using the [context] passed by param.
     *
     * @param context Context to look up.
     * @param name name of the preferences context you want to retrieve.
     * @param key The name of the value to retrieve.
     * @param defaultValue Value to be returned if the key does not exist.
     *
     * @return The requested value or the default value if the key does not exist.
     *
     * */

    fun getString(
        context: Context,
        name: String,
        key: String,
        defaultValue: String?,
    ): String? {

        // This is the only getter that can return null: when the key is absent and defaultValue is
        // null, the caller receives null.
        return PreferenceStore.getInstance(context).getString(
            name = name,
            key = key,
            defaultValue = defaultValue,
        )

    }

    /**
     * Saves a boolean value in the TsSharedPreferences instance named [name],
     * using the [context] passed by param into the [key].
     *
     * @param context Context to edit.
     * @param name name of the preferences context you want to save.
     * @param key The name of the value to save.
     * @param value The value to be saved.
     *
     * */

    fun putBoolean(
        context: Context,
        name: String,
        key: String,
        value: Boolean,
    ) {
        // The put methods return Unit, so no write result or failure is reported to the caller
        // from this layer.
        PreferenceStore.getInstance(context).putBoolean(
            name = name,
            key = key,
            value = value,
        )

    }

    /**
     * Saves a Float value in the TsSharedPreferences instance named as the
     * param [name], using the [context] passed by param into the [key].
     *
     * @param context context to edit.
     * @param name name of the preferences context you want to save.
     * @param key The name of the value to save.
     * @param value The value to be saved.
     *
     * */

    fun putFloat(
        context: Context,
        name: String,
        key: String,
        value: Float,
    ) {
        PreferenceStore.getInstance(context).putFloat(
            name = name,
            key = key,
            value = value,
        )

    }

    /**
     * Saves a Int value in the TsSharedPreferences instance named as the
     * param [name], using the param [context] into the [key].
     *
     * @param context context to edit.
     * @param name name of the preferences context you want to save.
     * @param key The name of the value to save.
     * @param value The value to be saved.
     *
     * */

    fun putInt(
        context: Context,
        name: String,
        key: String,
        value: Int,
    ) {
        // Unlike the other put methods, the arguments go by position, so their order must stay
        // name, key, value to match the store's parameters.
        PreferenceStore.getInstance(context).putInt(
            name,
            key,
            value,
        )

    }

    /**
     * Saves a long value in the TsSharedPreferences instance named as the param
     * [name], using the [context] passed by param into the [key].
     *
     * @param context context to edit.
     * @param name name of the preferences context you want to save.
     * @param key The name of the value to save.
     * @param value The value to be saved.
     *
     * */

    fun putLong(
        context: Context,
        name: String,
        key: String,
        value: Long,
    ) {
        PreferenceStore.getInstance(context).putLong(
            name = name,
            key = key,
            value = value,
        )

    }

    /**
     * Saves a String value in the TsSharedPreferences instance named as the
     * param [name], using the context passed by param [context] into the [key].
     *
     * @param context
     * @param name name of the preferences context you want to save.
     * @param key The name of the value to save.
     * @param value The value to be saved.
     *
     * */

    fun putString(
        context: Context,
        name: String,
        key: String,
        value: String,
    ) {
        // value is non-null here, so null cannot be stored through this method; removeKey is the
        // way to clear an entry.
        PreferenceStore.getInstance(context).putString(
            name = name,
            key = key,
            value = value,
        )

    }


    /**
     * Delete a value associated to the [key] in the TsSharedPreferences
     * instance named as the param [name], using the context passed by param
     * [context]
     *
     * @param context
     * @param name name of the preferences context you want to delete from.
     * @param key The name of the value to be deleted.
     *
     * */

    fun removeKey(
        context: Context,
        name: String,
        key: String,
    ) {

        // Arguments go by position, so their order must stay name, key to match the store's
        // parameters.
        PreferenceStore.getInstance(context).removeKey(
            name,
            key,
        )

    }
}
