/*
 * Shows the outcome of comparing a selfie with a document photo. The factory puts the two image
 * files and the results object into fields, and onCreateView reads them to fill the layout. When
 * an overall score and status exist, it sets the icon, score colour and text and the match or
 * mismatch label, and loads both photos. It then publishes whether the user already exists as a
 * text and status pair. With no results the bare layout is returned.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import java.io.File;

/**
 * <p>
 * Selfie comparison screen, which shows results for comparing selfie to document photo
 * </p>
 */
public class FacialRecognitionResultsFragment extends Fragment {
    private File selfieFile;
    private File documentFile;
    private FacialRecognitionResults results;

    /**
     * Initializes the selfie comparison results screen
     *
     * @param selfiePhotoFile  the file containing the selfie
     * @param documentPhotoFile  the file containing the document's picture
     * @param facialRecognitionResults the facial recognition results
     * @return instance that was just created
     */
    public static FacialRecognitionResultsFragment newInstance(File selfiePhotoFile,
                                                               File documentPhotoFile,
                                                               FacialRecognitionResults facialRecognitionResults) {
        // The values are set straight on fields and read only in onCreateView, so the fragment
        // gets its data through this factory.
        FacialRecognitionResultsFragment facialRecognitionFragment = new FacialRecognitionResultsFragment();
        facialRecognitionFragment.selfieFile = selfiePhotoFile;
        facialRecognitionFragment.documentFile = documentPhotoFile;
        facialRecognitionFragment.results = facialRecognitionResults;
        return facialRecognitionFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding
                .inflate(inflater, container, false);

        // Without results nothing is bound, and the layout keeps whatever its inflated views show.
        if (results == null) return binding.getRoot();

        // The photos load only inside this branch, so without an overall score and status neither
        // image is requested.
        if (results.getOverallScoreAndResultStatus() != null) {
            binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
            binding.scoreText.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
            binding.scoreText.setText(results.getOverallScore());
            binding.matchText.setText(
                    results.getOverallStatusIsPositive() ?
                            R.string.onboard_sdk_facial_recognition_match :
                            R.string.onboard_sdk_facial_recognition_mismatch
            );

            // Memory and disk caching are both off, so each load decodes the file again; the
            // placeholder face shows until the selfie is ready.
            Glide.with(this).load(selfieFile).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.onboard_sdk_placeholder_face).into(binding.selfieImage);

            // The document photo uses the same no-cache settings, with a listener in place of a
            // placeholder.
            Glide.with(this).load(documentFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .addListener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, and the overlay
                            // stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The overlay is hidden only once the document image is ready;
                            // returning false still lets Glide put the image into the view.
                            binding.overlay.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(binding.documentImage);
        }

        boolean isExistingUser = results.isExistingUser();
        String existingUserText = getString(isExistingUser ? R.string.onboard_sdk_results_yes : R.string.onboard_sdk_results_no);
        // The status runs against the flag: a new user gets the "no" string with OK, an existing
        // user the "yes" string with FAIL.
        ResultsStatus resultsStatus = !isExistingUser ? ResultsStatus.OK : ResultsStatus.FAIL;
        Pair<String, ResultsStatus> resultPair = new Pair<>(existingUserText, resultsStatus);
        // This runs whether or not the overall score branch above ran, so the existing-user result
        // is set for every non-null results object.
        binding.resultLiveData.setValue(resultPair);

        return binding.getRoot();
    }
}
