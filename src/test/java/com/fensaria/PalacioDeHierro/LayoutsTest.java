package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Every layout matches its view binding: root class and each id with the type the binding casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String[] names = new File("src/main/java/com/fensaria/PalacioDeHierro/databinding").list();
        assertTrue(names.length >= 44);
        for (String n : names) {   // an activity each: the two map layouts hold the same map fragment
            Activity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Class.forName("com.fensaria.PalacioDeHierro.databinding." + n.replace(".java", ""))
                    .getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(act));
        }
    }
}
