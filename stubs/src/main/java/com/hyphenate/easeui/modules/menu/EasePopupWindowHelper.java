// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the long-press menu of a message. Item ids are the app's resource ids of the same name when it
// has them (e.g. action_chat_recall), otherwise generated.
package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class EasePopupWindowHelper {
    private final Context context;
    private final List<Item> items = new ArrayList<>();

    public EasePopupWindowHelper(Context context) {
        this.context = context;
    }

    public int addItem(String idName, String title) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id == 0) id = View.generateViewId();
        items.add(new Item(id, title));
        return id;
    }

    public void findItemVisible(int id, boolean visible) {
        for (Item item : items) {
            if (item.id == id) item.visible = visible;
        }
    }

    /** Shows the visible items at the anchor; the listener gets the id of the chosen one. */
    public void show(View anchor, OnItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (Item item : items) {
            if (item.visible) popup.getMenu().add(0, item.id, 0, item.title);
        }
        if (!popup.getMenu().hasVisibleItems()) return;
        popup.setOnMenuItemClickListener(menuItem -> {
            listener.onItemClick(menuItem.getItemId());
            return true;
        });
        popup.show();
    }

    private static class Item {
        final int id;
        final String title;
        boolean visible = true;

        Item(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
