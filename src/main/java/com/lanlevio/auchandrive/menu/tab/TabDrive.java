/*
 * Builds the drive tab's entries afresh on each getData call, because which entries appear depends
 * on the device type read from the Resources passed in. Unlike the static tabs, each call
 * allocates new MenuData objects.
 */
package com.lanlevio.auchandrive.menu.tab;

import android.content.res.Resources;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.GoMapActionReceiver;
import com.lanlevio.auchandrive.menu.MenuData;
import com.lanlevio.auchandrive.utils.DeviceEnum;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Collection;

public class TabDrive extends MenuTab {

    private final Resources resources;

    public TabDrive(final Resources resources) {
        super(R.id.menu_drive_bt);
        this.resources = resources;
    }

    @Override
    public MenuData[] getData() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getData", null); /* MELDELIO_CODE_END */
        final Collection<MenuData> values = new ArrayList<>();
        values.add(new MenuData(ai.api.R.string.app_name, MenuData.DataType.STORE, null));
        values.add(new MenuData(R.string.y_aller, MenuData.DataType.TEXT, GoMapActionReceiver.goMapIntent()));
        // The phone-call entry is added only when the resources report a mobile device. On any
        // other device type the list has four entries instead of five, so every entry after index
        // 1 moves up one position.
        if (DeviceEnum.mobile.equals(DeviceEnum.fromResource(resources))) {
            values.add(new MenuData(R.string.menu_drive_phone, MenuData.DataType.TEXT, ContactDriveActionReceiver.callIntent()));
        }
        values.add(new MenuData(R.string.menu_drive_mail, MenuData.DataType.TEXT, ContactDriveActionReceiver.mailIntent()));
        values.add(new MenuData(R.string.menu_drive_change, MenuData.DataType.TEXT, ChangeDriveActionReceiver.changeDriveIntent()));
        return values.toArray(new MenuData[values.size()]);
    }
}
