// Placeholder for the Open Measurement service script (the measurement SDK is a stand-in here).
