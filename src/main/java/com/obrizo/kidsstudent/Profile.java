/*
 * Fills the profile screen once, in onCreate, from values that Parent returns for string keys, and
 * picks a photo source for the picture. The header and the detail rows read some of the same keys
 * (name, class, class_roll), so both places show the same value. Glide then loads either the
 * stored image address or a bundled drawable chosen by gender. Each load goes through
 * RoundedCornersTransformation.
 */
package com.obrizo.kidsstudent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.obrizo.kidsstudent.databinding.ContentProfileBinding;

/**
 * Shows the logged-in student's details as last saved from the server.
 */
public class Profile extends Fonts {

    ContentProfileBinding binding;
    Parent parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before any of its views are
        // touched below.
        binding = ContentProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar ran on the line
        // above. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Profile");
        binding.toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        parent = new Parent(this);

        // Header under the picture.
        binding.namet.setText(parent.getPreference("name"));
        binding.classt.setText(parent.getPreference("class"));
        binding.rollt.setText(parent.getPreference("class_roll"));
        binding.namet.setTypeface(getSemiBold());
        binding.classt.setTypeface(getMedium());
        binding.rollt.setTypeface(getMedium());

        // Values, in the order of their labels.
        binding.txt1.setText(parent.getPreference("name"));
        binding.txt2.setText(parent.getPreference("version"));
        binding.txt3.setText(parent.getPreference("class"));
        binding.txt4.setText(parent.getPreference("section"));
        binding.txt5.setText(parent.getPreference("class_roll"));
        binding.txt6.setText(parent.getPreference("gender"));
        binding.txt7.setText(parent.getPreference("mobile"));
        binding.txt8.setText(parent.getPreference("dob"));
        binding.txt9.setText(parent.getPreference("father_name"));
        binding.txt10.setText(parent.getPreference("mother_name"));
        binding.txt11.setText(parent.getPreference("last_name"));

        String image = parent.getPreference("image");
        String gender = parent.getPreference("gender");
        // The bare upload folder means the student has no photo.
        if (image != null && !image.equalsIgnoreCase("http://school.example/smsadmin/uploads/std_photo/")) {
            // Radius 15 and margin 1 mean the picture is drawn one pixel in from each edge, with
            // 15-pixel corners.
            Glide.with(this).load(image).bitmapTransform(new RoundedCornersTransformation(this, 15, 1)).into(binding.imgPicture);
        } else if ("female".equalsIgnoreCase(gender)) {
            Glide.with(this).load(R.drawable.female).bitmapTransform(new RoundedCornersTransformation(this, 15, 1)).into(binding.imgPicture);
        } else {
            Glide.with(this).load(R.drawable.download).bitmapTransform(new RoundedCornersTransformation(this, 15, 1)).into(binding.imgPicture);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow finishes this activity. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
