/*
 * Feeds a ViewPager the four front tutorial pages. getCount fixes the page count at 4, and getItem
 * maps positions 0 through 3 to a new TutorialFront1Fragment through TutorialFront4Fragment. The
 * superclass saves and destroys page fragments as they leave the pager's window.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentStatePagerAdapter {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public TutorialFrontAdapter(FragmentManager manager) {
      // The flag 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
      // visible page reaches the resumed state.
      super(manager, 1);
   }

   @Override
   public Fragment getItem(int position) {
      int step = sequence + 91;
      nextSequence = step % 128;
      if (step % 2 != 0) {
         Object empty = null;
         int hash = empty.hashCode();
      }

      // Positions are tested in turn: 0 gives page 1, 1 gives page 2, 2 gives page 3 and 3 gives
      // page 4. Any other value returns null, and getCount keeps the pager from asking for one.
      if (position != 0) {
         if (position != 1) {
            if (position != 2) {
               if (position != 3) {
                  return null;
               } else {
                  TutorialFront4Fragment fragment = TutorialFront4Fragment.newInstance();
                  step = nextSequence + 123;
                  sequence = step % 128;
                  if (step % 2 == 0) {
                     Object empty = null;
                     int hash = empty.hashCode();
                  }
                  return fragment;
               }
            } else {
               return TutorialFront3Fragment.newInstance();
            }
         } else {
            return TutorialFront2Fragment.newInstance();
         }
      } else {
         return TutorialFront1Fragment.newInstance();
      }
   }

   @Override
   public int getCount() {
      int step = sequence + 31;
      nextSequence = step % 128;
      step %= 2;
      // Must match the number of positions getItem handles, or the pager would request a page that
      // comes back null.
      return 4;
   }
}
