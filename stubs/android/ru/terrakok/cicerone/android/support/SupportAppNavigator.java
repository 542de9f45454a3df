// A stand-in for Cicerone 5.x's SupportAppNavigator (ru.terrakok.cicerone.android.support): runs each command as a
// FragmentManager transaction in containerId (forward = replace + back stack; back = pop, or finish the activity when
// the stack is empty; back to null = pop to the root), or starts an activity for a screen that gives an intent.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.LinkedList;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    protected final LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++)
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        for (Command command : commands) applyCommand(command);
    }

    /**
     * Any command other than these three is ignored in this stub, unlike Cicerone's navigator,
     * which also applies Replace.
     */
    protected void applyCommand(Command command) {
        if (command instanceof Forward) forward((Forward) command);
        else if (command instanceof BackTo) backTo((BackTo) command);
        else if (command instanceof Back) back();
    }

    private void forward(Forward command) {
        SupportAppScreen screen = command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            // This stub starts the intent with no options and without checking that any activity
            // resolves it, unlike Cicerone, which checks first and calls unexistingActivity when
            // none does.
            activity.startActivity(intent);
            return;
        }
        Fragment fragment = createFragment(screen);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment).addToBackStack(screen.getScreenKey()).commit();
        localStackCopy.add(screen.getScreenKey());
    }

    private void back() {
        if (localStackCopy.isEmpty()) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        }
    }

    private void backTo(BackTo command) {
        String key = command.getScreen() == null ? null : command.getScreen().getScreenKey();
        int index = key == null ? -1 : localStackCopy.indexOf(key);
        if (index == -1) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
        } else {
            fragmentManager.popBackStack(key, 0);
            while (localStackCopy.size() > index + 1) localStackCopy.removeLast();
        }
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
        return fragment;
    }

    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment,
                                            FragmentTransaction fragmentTransaction) {
    }
}
