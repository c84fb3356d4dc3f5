/*
 * Builds platform popup menus from parallel arrays of keys and titles and reports the chosen
 * item's key, not its title, to the listener. The public methods only pick the arrays and call
 * show. show numbers the items by position, so a click maps straight back to a key.
 */
package com.dorvonix.tool.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.viterbi.common.ui.popup.BasePopup;

/**
 * The app's menus. Each entry reports its key, the word the callers test, to the listener.
 */
public class PopupMenuHelper {
    private final Context context;

    public PopupMenuHelper(Context context) {
        this.context = context;
    }

    public void showMainMenu(View anchor, BasePopup.OnSelectListener listener) {
        show(anchor, listener, new String[]{"video", "bitmap", "audio", "app"}, "视频", "图片", "音乐", "应用");
    }

    public void showMediaTypeMenu(View anchor, BasePopup.OnSelectListener listener) {
        show(anchor, listener, new String[]{"video", "bitmap", "audio"}, "视频", "图片", "音乐");
    }

    public void showEditAppMenu(View anchor, BasePopup.OnSelectListener listener) {
        show(anchor, listener, new String[]{"share", "delete"}, "分享", "卸载");
    }

    /**
     * Each title's index becomes its item id and order, so keys[i] must line up with titles[i],
     * and keys must be at least as long as titles. For example, in the edit menu the second title
     * gets id 1 and reports "delete".
     */
    private void show(View anchor, BasePopup.OnSelectListener listener, String[] keys, String... titles) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < titles.length; i++) {
            menu.getMenu().add(0, i, i, titles[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onSelect(keys[item.getItemId()]);
            return true;
        });
        menu.show();
    }
}
