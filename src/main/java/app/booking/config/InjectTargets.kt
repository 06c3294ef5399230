package app.booking.config

// Named only as parameter types of the injection components' inject methods; nothing else
// uses them, so they hold no members.

class BookingConfig
