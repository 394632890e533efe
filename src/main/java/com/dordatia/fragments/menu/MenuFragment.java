package com.dordatia.fragments.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Menu;
import com.dordatia.R;
import com.dordatia.adapters.menuadapter.ClassicMenuItem;
import com.dordatia.adapters.menuadapter.MenuLeftAdapter;
import com.dordatia.adapters.menuadapter.SecondMenuItem;
import com.dordatia.adapters.menuadapter.SubMenuItem;
import com.dordatia.dialogs.MenuDialogFragment;
import com.dordatia.fragments.imagegallery.TakeImageFragment;
import com.dordatia.settings.MyApplication;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The menu list built from the "appMenus" cells: a cell with a second menu opens it in a new
 * screen, a cell with sub cells expands in place, any other cell is a classic row. The menu's
 * screens go to the activity's fragment manager (fragment_main, frame_layout) and its tab
 * switches to the activity's NavController.
 */
public class MenuFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_menu, container, false);
        // Tab switches dismiss the menu dialog this list is shown in, if any.
        MenuDialogFragment menuDialogFragment = getParentFragment() instanceof MenuDialogFragment ? (MenuDialogFragment) getParentFragment() : null;
        MenuLeftAdapter menuAdapter = new MenuLeftAdapter(this, requireActivity().getSupportFragmentManager(), false, menuDialogFragment, Navigation.findNavController(requireActivity(), R.id.fragment_main));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(menuAdapter);

        Menu menu = (Menu) MyApplication.getInstance().get("appMenus");
        if (menu != null) {
            for (Cell cell : menu.getCellArrayList()) {
                if (cell.getSecondMenu() != null) {
                    menuAdapter.addItem(new SecondMenuItem(cell));
                } else if (cell.getSubMenuCellsArray().size() > 0) {
                    menuAdapter.addItem(new SubMenuItem(cell));
                } else {
                    menuAdapter.addItem(new ClassicMenuItem(cell));
                }
            }
        }
        return recyclerView;
    }

    /**
     * The AR camera permission that MenuLeftAdapter asks through this fragment comes back here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 123 is the camera for the AR photo: granted, the image screen opens in AR mode.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 123) {
            TakeImageFragment fragment = new TakeImageFragment(null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("forAR", true);
            fragment.setArguments(bundle);
            fragment.show(requireActivity().getSupportFragmentManager(), "takePhotoScreen");
        }
    }

    /**
     * A refused camera leaves the menu as it is; the row asks again on the next tap.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
