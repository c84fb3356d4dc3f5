/*
 * Lets a list model report which row layout to use, as one of these view-type codes.
 */
package com.dorvonix.tool.entitys;

public interface BaseRecyclerModel {
    int VIEWTYPE_SIMPLE_ITEM = 111;
    int VIEWTYPE_ROUTEMESSAGE_ITEM = 222;
    int VIEWTYPE_APPFLOWINFO_ITEM = 333;
    int VIEWTYPE_NETINFO_ITEM = 444;

    int getItemType();
}
