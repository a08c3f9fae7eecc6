/*
 * Drives the home screen: it finds the banner, the more button and five horizontal lists and
 * attaches an adapter to each over an initially empty list. After that, bindIndex routes each
 * server section by its code to a setter that refills one list and redraws it. The subject and
 * user adapters share their lists with this page, while the story adapter builds its own tracks.
 * Banner pages are built in a(), which also wires the banner click, and playback entry changes are
 * pushed into the matching story track.
 */
package com.dranorex.ui.index;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.bean.GsonBean.IndexGsonBean;
import com.dranorex.bean.GsonBean.IndexItemGsonBean;
import com.dranorex.bean.TopicItem;

import java.util.ArrayList;
import java.util.List;

public class IndexPage implements com.bigkoo.convenientbanner.c, PlaybackListener {
    private static final String TAG = IndexPage.class.getSimpleName();
    /**
     * Package-private so BannerItemClickListener can take its context.
     */
    ConvenientBanner banner;

    ImageView moreButton;

    private RecyclerView subjectList;
    private RecyclerView subject2List;
    private RecyclerView hotUserList;
    private RecyclerView newestUserList;
    private RecyclerView storyList;

    private List<TopicItem> bannerItems;
    private List<TopicItem> subjectItems;
    private List<TopicItem> subject2Items;
    private List<TopicItem> hotUserItems;
    private List<TopicItem> storyItems;
    private List<TopicItem> newestUserItems;

    private SubjectAdapter subjectAdapter;
    private SubjectAdapter subject2Adapter;
    private TopicAdapter hotUserAdapter;
    private AudioAdapter storyAdapter;
    private TopicAdapter newestUserAdapter;

    public IndexPage(View view) {
        subjectList = (RecyclerView) view.findViewById(R.id.subject_square_subject_list);
        subject2List = (RecyclerView) view.findViewById(R.id.subject_square_subject2_list);
        hotUserList = (RecyclerView) view.findViewById(R.id.subject_square_hotuser_list);
        newestUserList = (RecyclerView) view.findViewById(R.id.subject_square_newestuser_list);
        storyList = (RecyclerView) view.findViewById(R.id.subject_square_story_list);
        banner = (ConvenientBanner) view.findViewById(R.id.index_content_banner);
        moreButton = (ImageView) view.findViewById(R.id.subject_square_more);

        bannerItems = new ArrayList<>();
        subjectItems = new ArrayList<>();
        subject2Items = new ArrayList<>();
        hotUserItems = new ArrayList<>();
        // Read only once, to seed the story adapter, which keeps its own track list from then on.
        storyItems = new ArrayList<>();
        newestUserItems = new ArrayList<>();

        // Adapters get the page's own list objects, so the setters below refresh them by clear and
        // addAll on those lists rather than replacing them.
        subjectAdapter = new SubjectAdapter(subjectItems);
        setLinearAdapter(subjectList, subjectAdapter);

        subject2Adapter = new SubjectAdapter(subject2Items);
        setLinearAdapter(subject2List, subject2Adapter);

        hotUserAdapter = new TopicAdapter(hotUserItems);
        setLinearAdapter(hotUserList, hotUserAdapter);

        storyAdapter = new AudioAdapter(storyItems);
        setStaggeredAdapter(storyList, storyAdapter);

        newestUserAdapter = new TopicAdapter(newestUserItems);
        setLinearAdapter(newestUserList, newestUserAdapter);

        moreButton.setOnClickListener(new MoreButtonClickListener(this));
    }

    /**
     * Sections are handled in arrival order; an unknown code is skipped, and a repeated code with
     * a non-empty list replaces the earlier one. A section with a null or empty list leaves that
     * list as it was.
     */
    public void bindIndex(IndexGsonBean data) {
        for (IndexItemGsonBean item : data.getData()) {
            switch (item.getCode()) {
                case "index_subject":
                    setSubjects(item.getData());
                    break;
                case "index_subject2":
                    setSubject2s(item.getData());
                    break;
                case "index_hotuser":
                    setHotUsers(item.getData());
                    break;
                case "index_newestuser":
                    setNewestUsers(item.getData());
                    break;
                case "index_story":
                    setStories(item.getData());
                    break;
                case "index_banner":
                    setBanner(banner, item.getData());
                    break;
            }
        }
    }

    /**
     * Each list setter follows this pattern: null or empty input keeps the old rows; otherwise the
     * shared list is cleared, refilled and the adapter redrawn. Example: 5 items arriving after 3
     * were shown leave the list holding those 5.
     */
    private void setNewestUsers(List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            newestUserItems.clear();
            newestUserItems.addAll(items);
            newestUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setTracks also hands the new tracks to PlayManager before the redraw.
     */
    private void setStories(List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            storyAdapter.setTracks(items);
            storyAdapter.notifyDataSetChanged();
        }
    }

    private void setHotUsers(List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            hotUserItems.clear();
            hotUserItems.addAll(items);
            hotUserAdapter.notifyDataSetChanged();
        }
    }

    private void setSubjects(List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            subjectItems.clear();
            subjectItems.addAll(items);
            subjectAdapter.notifyDataSetChanged();
        }
    }

    private void setSubject2s(List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            subject2Items.clear();
            subject2Items.addAll(items);
            subject2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stories are laid out in two rows that scroll sideways.
     */
    private void setStaggeredAdapter(RecyclerView storyList, RecyclerView.Adapter adapter) {
        // two spans, horizontal orientation
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        storyList.setLayoutManager(layoutManager);
        storyList.setAdapter(adapter);
    }

    private void setLinearAdapter(RecyclerView list, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        // horizontal orientation
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Declares that item changes never resize the list view itself, so updates can skip a full
        // relayout of it.
        list.setHasFixedSize(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /**
     * Nothing is done for a null or empty list, so the banner keeps its previous pages.
     */
    private void setBanner(ConvenientBanner banner, List<TopicItem> items) {
        if (items != null && items.size() > 0) {
            bannerItems.clear();
            bannerItems.addAll(items);

            int pageSize = bannerItems.size();
            int[] drawables = new int[]{
                    R.drawable.subject_page_indicator_normal,
                    R.drawable.subject_page_indicator_selected
            };
            // Hands this page, the page count, the normal and selected indicator drawables and a
            // transformer value to the banner in one chained call.
            banner.a(this).a(pageSize).a(drawables).
                    a(com.bigkoo.convenientbanner.e.DefaultTransformer);
        }
    }

    /**
     * Finds the story track equal to the changed entry, by the equals these entries define, and
     * passes the entry to its init; the whole story list is redrawn even when no track matches.
     */
    @Override
    public void onEntryChanged(AudioEntry entry) {
        if (storyAdapter != null) {
            List<AudioTrackItem> tracks = storyAdapter.getTracks();
            int pos = tracks.indexOf(entry);
            if (pos != -1) {
                AudioTrackItem item = tracks.get(pos);
                item.init(entry);
            }
            storyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> entries, AudioEntry playingEntry) {

    }

    /**
     * Builds one banner page: a full-width image twice as wide as tall showing the item's image,
     * with a click listener for that item. If the lookup or setup throws, for example for a
     * position past bannerItems, the page keeps only the placeholder and gets no listener.
     */
    @Override
    public Object a(ViewGroup group, int position) {
        SimpleDraweeView networkImageView = new SimpleDraweeView(group.getContext());
        networkImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        networkImageView.setAspectRatio(2.0f);
        try {

            TopicItem item = bannerItems.get(position);
            networkImageView.setImageURI(Uri.parse(item.getImageurl()));
            networkImageView.setOnClickListener(new BannerItemClickListener(this, item));

        } catch (Exception e) {

        }
        networkImageView.getHierarchy().setPlaceholderImage(R.drawable.index_default_host);
        return networkImageView;
    }
}
