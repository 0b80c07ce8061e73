/*
 * Wraps one private SharedPreferences file named by OASIS_PREFERENCES with static, string-keyed
 * helpers to read, write and remove values, and builds user and cache-counter operations on top of
 * them. The User is stored as a Gson JSON string under one key. The cache count is an int under
 * another key, which addCacheRandom raises by a random step and clearCache deletes. Each helper
 * fetches the preferences from the given Context and assigns the static field before using it, so
 * callers need no setup call. Writes use commit(), which finishes synchronously before returning.
 */
package com.elvavan.oasis.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvavan.oasis.model.User;
import com.google.gson.Gson;

/**
 * 
 * 描述：缓存数据管理
 * 
 */
public class LocalStore {

    /**
     * The field is reassigned at the start of every helper and read only inside that same call, so
     * it carries nothing between calls.
     */
    private static SharedPreferences sharedPreferences;

    public static final String OASIS_PREFERENCES = "elvavan_preferences";

    public static final String OASIS_PREFERENCES_USER = "elvavan_preferences_user_key";

    public static final String OASIS_PREFERENCES_CACHE = "elvavan_preferences_cache_amount_key";

    /**
     * 获取SharedPreferences里存储的String值
     * 
     * @param key
     * @return value
     */
    public static String getStringByKey(Context context, String key) {
        // Returns null when StringUtils.isEmpty rejects the key, but "" when the key was never
        // saved.
        String value = null;
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                value = sharedPreferences.getString(key, "");
            }
        }
        return value;
    }

    /**
     * 获取SharedPreferences里存储的int值
     * 
     * @param key
     * @return value
     */
    public static int getIntByKey(Context context, String key) {
        // -1 stands for both a rejected key and a missing entry, so a stored -1 cannot be told
        // apart from absence.
        int value = -1;
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                value = sharedPreferences.getInt(key, -1);
            }
        }
        return value;
    }

    /**
     * 获取SharedPreferences里存储的boolean值
     * 
     * @param key
     * @return value
     */
    public static boolean getBooleanByKey(Context context, String key) {
        // false is returned for a rejected key, a missing entry and a stored false alike.
        boolean value = false;
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                value = sharedPreferences.getBoolean(key, false);
            }
        }
        return value;
    }

    /**
     * 将boolean值存储到SharedPreferences里
     * 
     * @param context
     * @param key
     * @return value
     */
    public static boolean saveBooleanByKey(Context context, String key, boolean value) {
        // Returns the value passed in, not whether the write succeeded; the boolean result of
        // commit() is dropped.
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(key, value);
                editor.commit();
            }
        }
        return value;
    }

    /**
     * 将String值存储到SharedPreferences里
     * 
     * @param key
     *            value
     */
    public static void saveStringByKey(Context context, String key,
            String value) {
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(key, value);
                editor.commit();
            }
        }
    }

    /**
     * 将int值存储到SharedPreferences里
     * 
     * @param key
     *            value
     */
    public static void saveIntByKey(Context context, String key, int value) {
        if (!StringUtils.isEmpty(key)) {
            sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(key, value);
                editor.commit();
            }
        }
    }

    /**
     * 将存储在SharedPreferences中的值，根据KEY进行删除。
     * 
     * @param context
     * @param key
     */
    public static void removeByKey(Context context, String key){
    	// Unlike the other helpers, passes the key on without an emptiness check.
    	sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES,
                Context.MODE_PRIVATE);
    	
    	if (sharedPreferences != null) {
    		 SharedPreferences.Editor editor = sharedPreferences.edit();
    		 editor.remove(key);
    		 editor.commit();
    	}
    }
    
    /**
     * 获取当前User信息
     * 
     * @param context
     * @return User
     */
    public static User getUser(Context context) {
        String userJson = getStringByKey(context, OASIS_PREFERENCES_USER);
        if (userJson == null) {
            return null;
        }
        // When no user was saved, the stored value is "" rather than null, so the check above
        // passes. Gson returns null for an empty document, so the caller still gets null.
        Gson gson = new Gson();
        return gson.fromJson(userJson, User.class);
    }

    /**
     * 保存User信息
     * 
     * @param context
     * @param user
     */
    public static void saveUser(Context context, User user) {
        // Gson turns a null user into the text "null", which is stored under the user key. getUser
        // later parses that text back to null.
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        if (userJson != null) {
            saveStringByKey(context, OASIS_PREFERENCES_USER, userJson);
        }
    }

    /**
     * 删除User信息
     * 
     * @param context
     */
    public static void deleteUser(Context context) {
        // Removes the same entry that removeByKey(context, OASIS_PREFERENCES_USER) would.
        sharedPreferences = context.getSharedPreferences(OASIS_PREFERENCES, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(OASIS_PREFERENCES_USER);
            editor.commit();
        }
    }

    /**
     * 退出当前登录的用户
     * 
     * @param context
     */
    public static void logout(Context context) {
        // Only the user entry is deleted; the cache counter and any other keys stay.
        LocalStore.deleteUser(context);
    }

    /**
     * 获取缓存的数量
     * 
     * @param context
     * @return cache
     */
    public static int getTotalCache(Context context) {
        int cache = getIntByKey(context, OASIS_PREFERENCES_CACHE);
        // A missing entry reads as -1 and is clamped to 0, as is any other stored negative value.
        return cache <= 0 ? 0 : cache;
    }
    
    /**
     * 清除缓存数据
     * 
     * @param context
     */
    public static void clearCache(Context context) {
    	// After removal, getIntByKey falls back to -1, so getTotalCache returns 0.
    	removeByKey(context, OASIS_PREFERENCES_CACHE);
    }

    /**
     * 计算缓存的数量
     * 
     * @param context
     */
    public static void addCacheRandom(Context context) {
        // Math.random() lies in [0,1), so the added step is 5 plus a ceiling in 0..10, giving 5 to
        // 15. For example, 0.42 becomes 4.2, ceil gives 5, and 5 more makes 10, which is added to
        // the clamped total.
        int total = getTotalCache(context)
                + (int) (5 + Math.ceil(Math.random() * 10.0));
        saveIntByKey(context, OASIS_PREFERENCES_CACHE, total);
    }
}
