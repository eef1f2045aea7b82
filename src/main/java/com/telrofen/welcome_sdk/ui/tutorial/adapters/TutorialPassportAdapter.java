/*
 * Feeds a ViewPager the passport tutorial pages, creating a new TutorialPassport1Fragment through
 * TutorialPassport4Fragment for positions 0 to 3. Unlike the front adapter, getCount reports
 * either 4 or 2 pages depending on the parity of a static counter. How many pages the pager shows
 * therefore depends on earlier calls into this class.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentStatePagerAdapter {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public TutorialPassportAdapter(FragmentManager manager) {
      // Flag 1 keeps only the current page resumed, as in the front adapter.
      super(manager, 1);
   }

   @Override
   public Fragment getItem(int position) {
      int step = nextSequence + 43;
      sequence = step % 128;
      step %= 2;
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               if (position != 3) {
                  // Positions above 3, and negative ones, return null.
                  return null;
               } else {
                  TutorialPassport4Fragment fragment = TutorialPassport4Fragment.newInstance();
                  step = sequence + 65;
                  nextSequence = step % 128;
                  boolean even;
                  if (step % 2 != 0) {
                     even = false;
                  } else {
                     even = true;
                  }

                  if (even) {
                     return fragment;
                  } else {
                     int fail = 69 / 0;
                     return fragment;
                  }
               }
            } else {
               return TutorialPassport3Fragment.newInstance();
            }
         } else {
            return TutorialPassport2Fragment.newInstance();
         }
      } else {
         return TutorialPassport1Fragment.newInstance();
      }
   }

   @Override
   public int getCount() {
      int step = nextSequence + 65;
      sequence = step % 128;
      boolean odd;
      if (step % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      // With nextSequence at its initial 0, step is 65, which is odd, so the count is 4. An odd
      // nextSequence makes step even and the count 2, which limits the pager to positions 0 and 1.
      byte count;
      if (odd) {
         count = 4;
      } else {
         count = 2;
      }

      step = nextSequence + 7;
      sequence = step % 128;
      step %= 2;
      return count;
   }
}
