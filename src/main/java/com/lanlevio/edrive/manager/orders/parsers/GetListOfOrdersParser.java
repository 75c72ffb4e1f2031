/*
 * Reads the "orders" array of a JSON response into a list of summary Order objects, in the array's
 * order. Each row is read by position. The price is converted from cents, the two dates go through
 * GetDetailOfOrdersParser's shared formatter, and the numeric status goes through getStatusEnum.
 */
package com.lanlevio.edrive.manager.orders.parsers;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.Order.OrderStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListOfOrdersParser implements Parser<List<Order>> {

  public static final String NAME = "GetListOfOrdersParser";

  public GetListOfOrdersParser() {
  }

  @Override
  public List<Order> parse(String response) throws Exception {
    List<Order> orders = new ArrayList<>();
    JSONObject data = new JSONObject(response);
    JSONArray jsonOrders = data.getJSONArray ("orders");
    for (int i = 0; i < jsonOrders.length(); i++) {
      JSONArray jsonOrder = jsonOrders.getJSONArray(i);
      int nprc = jsonOrder.getInt(0);
      String idco = jsonOrder.getString(1);
      String du = jsonOrder.getString(2);
      // The price is in cents, so 990 becomes 9.9.
      float prci = jsonOrder.getInt(3) / 100f;
      String mpgi = jsonOrder.getString(4);
      int clim = jsonOrder.getInt(5);
      // Only "O", ignoring case, makes the order editable.
      boolean estModifiable = jsonOrder.getString(6).equalsIgnoreCase("O");
      String ln = jsonOrder.getString(7);
      String dar2 = jsonOrder.getString(8);
      int nci = jsonOrder.getInt(9);
      String coms = jsonOrder.getString(10);

      // A malformed date throws a ParseException, and no list is returned.
      Date updateDate = GetDetailOfOrdersParser.formatter.parse(du);
      OrderStatus orderStatus = getStatusEnum(clim);
      Date dar2Date = GetDetailOfOrdersParser.formatter.parse(dar2);

      orders.add(new Order(idco, updateDate, prci, mpgi, orderStatus, estModifiable, ln, dar2Date, nci, nprc, coms));
    }
    return orders;
  }

  /**
   * Codes 1 and 2 map to en_cours and 3 to retiree. Codes 4 and 5, and any other value such as 0
   * or 9, map to annulee.
   */
  public static OrderStatus getStatusEnum(int value) {
    OrderStatus status;
    switch (value) {
      case 1:
      case 2:
        status = OrderStatus.en_cours;
        break;
      case 3:
        status = OrderStatus.retiree;
        break;
      case 4:
      case 5:
        status = OrderStatus.annulee;
        break;
      default:
        status = OrderStatus.annulee;
    }
    return status;
  }

}
