/*
 * Stores Serializable values as one file per key under the app cache dir. Each file holds an
 * expiry time in milliseconds followed by the serialized object. get hands out one shared instance
 * per directory path, and all reads, writes and clear run under that instance's lock. Reads check
 * the expiry before deserializing, and they delete files that are expired or unreadable.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件(缓存目录/ACache)，可设保存秒数，过期后读取为 null 并删除
 */
public class ACache {

    /**
     * Keyed by absolute directory path, so every context that resolves to the same cache dir
     * shares one instance.
     */
    private static final Map<String, ACache> instances = new HashMap<String, ACache>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 承租人与用户对应的缓存键
     */
    public static String getTenantIdUnionIdKey(Long tenantId, Long unionId) {
        // For example, tenant 3 and union 7 give TENANT_3_UNION_7; a null id appears as the text
        // null.
        return "TENANT_" + tenantId + "_UNION_" + unionId;
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime 保存秒数，小于 0 时不过期
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        // A deadline of -1 marks no expiry. For example, saveTime 60 at time T gives T + 60000;
        // the 1000L keeps the multiplication in long.
        long deadline = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the partial file, so a later read doesn't find a half-written
            // entry.
            file(key).delete();
        } finally {
            close(out);
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A stored value that isn't a String also reads as null.
        return value instanceof String ? (String) value : null;
    }

    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        boolean expired = false;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            long deadline = in.readLong();
            // A deadline equal to the current time still counts as valid; only a later time
            // expires the entry.
            if (deadline >= 0 && System.currentTimeMillis() > deadline) {
                expired = true;
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            // Contents that can't be read or deserialized count as expired, so the file is
            // removed.
            expired = true;
            return null;
        } finally {
            close(in);
            // The delete runs after close, so the stream no longer holds the file.
            if (expired) {
                file.delete();
            }
        }
    }

    /**
     * 清空全部缓存
     */
    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so keys themselves are not stored; a
        // null key throws NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
