/*
 * Keeps a static registry that gives each pair of view holder class and layout resource an integer
 * view type, equal to the pair's index in a list. A holder is created for a view type by inflating
 * that layout and calling the class's constructor that takes a single View, found by reflection.
 * Found constructors are cached per pair in a map. The registry is shared by every caller in the
 * process, so a type must be registered before a holder is created for it.
 */
package com.pellevan.settings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingsItemFactory {

    private static ArrayList<ViewTypeKey> viewTypes = new ArrayList<>();
    private static Map<ViewTypeKey, Constructor<?>> constructors = new HashMap<>();

    /**
     * Linear search, comparing classes by identity, returns the existing index, so a repeated pair
     * keeps its first number; a new pair gets the next index, starting from 0.
     */
    public static int registerViewType(Class itemClass, @LayoutRes int resId) {
        for (int i = 0; i < viewTypes.size(); i++) {
            ViewTypeKey type = viewTypes.get(i);
            if (type.itemClass == itemClass && type.layoutRes == resId) {
                return i;
            }
        }
        ViewTypeKey key = new ViewTypeKey(itemClass, resId);
        viewTypes.add(key);
        return viewTypes.size() - 1;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // An index that was never registered makes the list lookup throw.
        ViewTypeKey key = viewTypes.get(viewType);
        // Inflated against the parent so its layout params apply, without attaching it; the
        // RecyclerView adds it later.
        View itemView = LayoutInflater.from(context).inflate(key.layoutRes, parent, false);
        RecyclerView.ViewHolder viewHolder = null;
        try {
            Constructor<?> constructor = constructors.get(key);
            if (constructor == null) {
                constructor = key.itemClass.getDeclaredConstructor(View.class);
                // Makes private and package constructors usable.
                constructor.setAccessible(true);
                constructors.put(key, constructor);
            }
            viewHolder = (RecyclerView.ViewHolder) constructor.newInstance(itemView);
        } catch (InstantiationException e) {
            Log.d("SettingsItemFactory", "Error instantiating " + key.itemClass.getName() + "\n" + e.getLocalizedMessage(), e);
        } catch (IllegalAccessException e) {
            Log.d("SettingsItemFactory", "Error instantiating " + key.itemClass.getName() + "\n" + e.getLocalizedMessage(), e);
        } catch (NoSuchMethodException e) {
            Log.d("SettingsItemFactory", "Error instantiating " + key.itemClass.getName() + "\n" + e.getLocalizedMessage(), e);
        } catch (InvocationTargetException e) {
            Log.d("SettingsItemFactory", "Error instantiating " + key.itemClass.getName() + "\n" + e.getLocalizedMessage(), e);
        }
        // Every reflection failure above is only logged, so this is where it becomes an exception
        // that names the view type and class.
        if (viewHolder == null)
            throw new RuntimeException("No viewHolder, index:" + viewType + ", " + key.itemClass.getName());
        return viewHolder;
    }

    static ViewTypeKey getViewType(int type) {
        return viewTypes.get(type);
    }

    /**
     * Has no equals or hashCode of its own, so the constructor map matches by identity; this works
     * because registration keeps exactly one instance per pair.
     */
    static class ViewTypeKey {
        Class itemClass;
        @LayoutRes
        int layoutRes;

        private ViewTypeKey(Class itemClass, @LayoutRes int layoutRes) {
            this.itemClass = itemClass;
            this.layoutRes = layoutRes;
        }
    }
}
