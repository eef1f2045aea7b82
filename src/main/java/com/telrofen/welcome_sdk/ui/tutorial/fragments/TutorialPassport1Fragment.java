package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

// Page 1 of the passport tutorial; the layout holds all the content.
public class TutorialPassport1Fragment extends Fragment {

   public static TutorialPassport1Fragment newInstance() {
      return new TutorialPassport1Fragment();
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, false);
   }
}
