// Stand-in for the multi-image-selector's picker fragment: a grid of the device's images read from MediaStore.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final int REQUEST_CAMERA = 100;
    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private l callback;
    private boolean multi;
    private boolean camera;
    private int max;
    private int cellSize;
    private File cameraFile;
    private BaseAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (l) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        max = args.getInt("max_select_count", 9);
        multi = args.getInt("select_count_mode", 1) == 1;
        camera = args.getBoolean("show_camera", true);
        if (args.getStringArrayList("default_result") != null) {
            selected = new ArrayList<>(args.getStringArrayList("default_result"));
        }
        // Images are read synchronously here, while the library's fragment loads them in the
        // background through a CursorLoader and also groups them into folders.
        loadImages();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return camera && position == 0 ? null : images.get(camera ? position - 1 : position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view != null ? (ImageView) view : new ImageView(parent.getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                String path = (String) getItem(position);
                if (path == null) {
                    image.setScaleType(ImageView.ScaleType.CENTER);
                    image.setImageResource(android.R.drawable.ic_menu_camera);
                } else {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / cellSize);
                    options.inJustDecodeBounds = false;
                    image.setImageBitmap(BitmapFactory.decodeFile(path, options));
                    // Selection is shown only by dimming here, while the library's grid draws a
                    // check indicator and a mask over chosen images.
                    image.setAlpha(selected.contains(path) ? 0.5f : 1f);
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return grid;
    }

    private void loadImages() {
        images.clear();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                images.add(path);
            }
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = (String) adapter.getItem(position);
        if (path == null) {
            File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
            cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else if (!multi) {
            callback.a(path);
        } else if (selected.remove(path)) {
            callback.c(path);
            adapter.notifyDataSetChanged();
        } else if (selected.size() < max) {
            selected.add(path);
            callback.b(path);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (resultCode == Activity.RESULT_OK) {
                callback.a(cameraFile);
            } else {
                cameraFile.delete();
            }
        }
    }
}
