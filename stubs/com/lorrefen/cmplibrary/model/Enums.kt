// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the campaign environment, message language and privacy-manager tab settings.
package com.lorrefen.cmplibrary.model

enum class CampaignsEnv { PUBLIC }

enum class MessageLanguage { GERMAN }

enum class PMTab { PURPOSES }
