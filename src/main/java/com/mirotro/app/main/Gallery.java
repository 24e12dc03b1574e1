/*
 * Full-screen image preview. start builds an intent carrying a list of image URLs and a starting
 * position, and onCreate turns each URL into a GalleryFragment page of a ViewPager opened at that
 * position. A position past the last image leaves the pager without an adapter.
 */
package com.mirotro.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.main.fragment.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 大图预览
 */
public class Gallery extends AppCompatActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * position is the zero-based page shown first. The one-argument overload opens on page 0.
     */
    public static void start(Context context, @NonNull ArrayList<String> images, int position) {
        createIntent(context, images, position);
    }

    public static void start(Context context, @NonNull ArrayList<String> images) {
        createIntent(context, images, 0);
    }

    private static void createIntent(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, Gallery.class);
        intent.putStringArrayListExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_image);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int index = intent.getIntExtra(KEY_POSITION, 0);
        ArrayList<String> images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        int size = images.size();
        // Example: with 3 images and index 3, the test is 3 > 2, so the method returns and the
        // pager stays empty.
        if (index > size - 1) {
            return;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < images.size(); i++) {
            adapter.addFragment(GalleryFragment.newInstance(images.get(i)));
        }
        // Keeps every page alive: 4 images give a limit of 3, and a single image gives 1 rather
        // than 0.
        mViewPager.setOffscreenPageLimit(images.size() > 1 ? images.size() - 1 : 1);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(index);
    }

    /**
     * Serves fragments built up front, in insertion order. addFragment calls must finish before
     * setAdapter, since getCount reads the list size.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            if (fragments == null) {
                fragments = new ArrayList<Fragment>();
            }
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
