/*
 * Sends the entity id and PIN through the view model's repository, returning its result unchanged.
 */
package app.fuel.receipt

class PinSubmitCoroutine(
    private val viewModel: FuelViewModel,
    private val entityId: String,
    private val pinCode: String
  ) {
      suspend operator fun invoke() = viewModel.fuelRepository.enterPin(entityId, pinCode)
  }
