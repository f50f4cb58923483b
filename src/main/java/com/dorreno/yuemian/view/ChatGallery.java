/*
 * Shows one user's gallery images as a horizontal, paged strip and acts as the presenter's view
 * for the results. The constructor inflates the layout, picks the item layout by the current mode
 * setting, and binds itself to the presenter. init(userId) starts over at page 0, and a scroll
 * listener asks for the next page of 10 when the list comes to rest at its end. getAtlasResponse
 * replaces the items for page 0 and appends them for later pages. userId and pageNum are shared by
 * init, the listener and the response handler, so init must run before scrolling loads the right
 * user.
 */
package com.dorreno.yuemian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.home.presenter.UserAllPresenter;
import com.dorreno.yuemian.message.adapter.ChatImageAdapter;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatGallery extends FrameLayout implements UserAllPresenter.View {
    private final static Logger log = LoggerFactory.getLogger(ChatGallery.class);

    /**
     * The item layout is fixed at construction by SharedUtil.isNormalMode(), so a mode change
     * later does not restyle an existing gallery.
     */
    private final ChatImageAdapter adapter;
    private final UserAllPresenter presenter;

    /**
     * Set only by init; the scroll listener reuses it for every later page, so it stays 0 until
     * init is called.
     */
    private int userId = 0;
    /**
     * Zero-based page index: 0 makes the next response replace the list, and any higher value
     * makes it append. For example, init sends page 0, and the first scroll to the end sends page
     * 1.
     */
    private int pageNum = 0;

    public ChatGallery(Context context) {
        this(context, null);
    }

    public ChatGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChatGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_gallery, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        if (SharedUtil.isNormalMode()) {
            adapter = new ChatImageAdapter(context, R.layout.item_chat_image_normal, null);
        } else {
            adapter = new ChatImageAdapter(context, R.layout.item_chat_image, null);
        }

        recyclerView.setAdapter(adapter);
        presenter = new UserAllPresenter();
        // The view is bound before any getAtlas call so that responses have a target.
        presenter.bindView(this);

        // Load the next page once the list comes to rest on its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last item is fully shown, so a
                // fling sends one request rather than many. With 10 items loaded, the last
                // completely visible position 9 equals 10 - 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    // The counter is raised before the request so that getAtlasResponse sees a
                    // non-zero page and appends.
                    pageNum += 1;
                    presenter.getAtlas(SharedUtil.getAccessToken(), userId, "0", pageNum, 10);
                }
            }
        });
    }

    public void init(int userId) {
        this.userId = userId;
        pageNum = 0;
        // The previous user's items are cleared first, so an empty first response leaves the
        // adapter empty and hides the view.
        adapter.setNewInstance(null);
        presenter.getAtlas(SharedUtil.getAccessToken(), userId, "0", pageNum, 10);
    }

    @Override
    public void getAtlasResponse(UserDepotBean bean) {
        // A missing body or data list keeps the current items, and the view is hidden only when
        // nothing is shown at all.
        if (null == bean || null == bean.getData()) {
            if (adapter.getData().isEmpty()) {
                setVisibility(GONE);
            }
            return;
        }

        // Visibility is restored in case an earlier empty response hid the view.
        setVisibility(VISIBLE);
        if (pageNum == 0) {
            adapter.setNewInstance(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
    }

    @Override
    public void reponseError(String msg) {
        log.warn("unable to fetch user gallery, {}", msg);
    }
}
