package app.database;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.List;

/**
 * Orders waiting to be printed, in printed_orders.
 */
public interface OrderDao {
  void insert(List<Order> orders);

  List<Order> findByStation(String stationUuid);

  int update(Order order);

  void delete(Order... orders);
}
