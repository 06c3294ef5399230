/*
 * Six empty trip classes, each only a distinct type that selects one inject overload.
 */
package app.documents.viewmodel

// Named only as parameter types of the injection components' inject methods; nothing else
// uses them, so they hold no members.

class TripAlert

class TripCharge

class TripDetail

class TripFilter

class TripHistory

class TripReport
