package com.fensaria.PalacioDeHierro.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fensaria.PalacioDeHierro.R;

/**
 * Supplies three full-size welcome images to a ViewPager, one ImageView per page.
 */
public class SamplePagerAdapter extends PagerAdapter
{
    // Number of Views
    private static final int NUM_OF_VIEWS = 3;
    private Context mContext;

    public SamplePagerAdapter(Context context){
        mContext = context;
    }

    /**
     * Create the view for a specified position
     **/
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Add the image view to the ViewPager
        ImageView imageView = new ImageView(mContext);

        // Any position other than 0 or 1 gets the third image. getCount keeps positions within 0
        // to 2.
        if(position == 0){
            //Definir Imagen para el primer view.
            imageView.setImageResource(R.drawable.img_info_welcome1);
        }else if(position==1){
            //Definir Imagen para el segundo view.
            imageView.setImageResource(R.drawable.img_info_welcome2);
        }else{
            //Definir Imagen para el tercer view.
            imageView.setImageResource(R.drawable.img_info_welcome3);
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.VISIBLE);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return imageView;
    }

    /**
     * Destroy the view at the specified position
     **/
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((ImageView) object);
    }

    /**
     * Return the total number of views
     **/
    @Override
    public int getCount() {

        return NUM_OF_VIEWS;
    }

    /**
     * Is this view from the object
     **/
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
