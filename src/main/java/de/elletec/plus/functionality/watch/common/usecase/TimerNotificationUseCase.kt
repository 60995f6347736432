package de.elletec.plus.functionality.watch.common.usecase

class TimerNotificationUseCase
