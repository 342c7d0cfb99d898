/*
 * Holds, as static state shared by the whole program, the folder the program runs from, six
 * catalogs of entries read from the Validador.jar archive in that folder, and one error text.
 * CargaRutaAplicacion must run first, because CargaCatalogo builds the archive path from the
 * stored folder. Each successful CargaCatalogo call fills the vector whose catalog name matches,
 * and BuscaClave then checks a key against that vector. Catalog names are matched without regard
 * to case throughout, and the getters return the stored vectors themselves.
 */
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

public abstract class CParamVal
   {
     private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CParamVal.java";
     public static final String NCAT_INSTITUCION                    = "CInstit.cat";
     public static final String NCAT_MONEDA                         = "CMoneda.cat";
     public static final String NCAT_DESTINO_CREDITO_HIPOTECARIO   = "CDeCrIpo.cat";
     public static final String NCAT_TIPO_PRODUCTO                  = "CTipProd.cat";
     public static final String NCAT_SIGNO_INTERES_REAL_NOMINAL     = "CSInReNo.cat";
     public static final String NCAT_IDENTIFICADOR                  = "CIdentif.cat";
     public static final String EXTENSION_ARCHIVO_ERROR             = "err";
     public static final String NOMBRE_JAR                          = "Validador.jar";
     public static final String DIRECTORIO_ERRORES                  = "ERRORES";
     /**
      * Ends with the platform file separator once CargaRutaAplicacion has run, and is null until
      * then.
      */
     private static String RutaAplicacion                           = null; 
     /**
      * Each catalog vector stays null until CargaCatalogo loads the matching name, and a later
      * successful load replaces it.
      */
     private static Vector CatInstitucion                           = null;
     private static Vector CatMoneda                                = null;
     private static Vector CatDesCredHipot                          = null;
     private static Vector CatTipProd                               = null;
     private static Vector CatSigIntReNom                           = null;
     private static Vector CatIdentificador                         = null;
     /**
      * Starts empty and is set and read only through setError and getError.
      */
     private static String Error                                    = "";
     public static void CargaRutaAplicacion()
        {
          RutaAplicacion = System.getProperty("user.dir");
          // Adds a trailing separator only when it is missing, so /home/app becomes /home/app/ and
          // the jar name can be appended directly.
          if(!RutaAplicacion.endsWith(File.separator))
            RutaAplicacion =  System.getProperty("user.dir")+File.separator;
        }
      public static boolean CargaCatalogo(String pNomCat)
          {
            boolean Result = false;
            // Passes the archive path rather than a bare file name, so Catalogo.abrir reads the
            // catalog from inside the jar unless Utilerias is in mode 0, and the elements come
            // back sorted by key. The new JFrame is only an owner argument, which abrir does not
            // use.
            Catalogo Cat = Catalogo.abrir(new JFrame(), RutaAplicacion+NOMBRE_JAR, pNomCat, Elemento.ORDEN_POR_CLAVE);
            if(Cat != null)
              {
                if(Cat.getElementos() != null)
                  {
                    // Names are compared in lower case, so cmoneda.CAT still loads into CatMoneda.
                    // A name matching none of the six leaves every vector as it was and returns
                    // false, and so does a failed open.
                    if(pNomCat.toLowerCase().equals(NCAT_INSTITUCION.toLowerCase()))
                      {
                        CatInstitucion = Cat.getElementos();
                        Result = true;  
                      }                      
                    else
                      if(pNomCat.toLowerCase().equals(NCAT_MONEDA.toLowerCase()))
                        {
                          CatMoneda = Cat.getElementos();
                          Result = true;  
                        }
                      else
                        if(pNomCat.toLowerCase().equals(NCAT_DESTINO_CREDITO_HIPOTECARIO.toLowerCase()))
                          {
                            CatDesCredHipot = Cat.getElementos();
                            Result = true;  
                          }
                        else
                          if(pNomCat.toLowerCase().equals(NCAT_TIPO_PRODUCTO.toLowerCase()))
                            {
                              CatTipProd = Cat.getElementos();
                              Result = true;  
                            }
                          else
                            if(pNomCat.toLowerCase().equals(NCAT_SIGNO_INTERES_REAL_NOMINAL.toLowerCase()))
                              {
                                CatSigIntReNom = Cat.getElementos();
                                Result = true;  
                              }
                            else
                              if(pNomCat.toLowerCase().equals(NCAT_IDENTIFICADOR.toLowerCase()))
                                {
                                  CatIdentificador = Cat.getElementos();
                                  Result = true;  
                                }
                  }
              }
            return Result;  
          }
     public static boolean BuscaClave(String pNomCat, String pClave)
         {
           // Starts as an empty vector, so an unknown catalog name skips the loop and returns
           // false. A known name whose catalog was never loaded sets this to null, so
           // CargaCatalogo must have succeeded for that name before this is called.
           Vector vCatalogo = new Vector(1, 1);
           boolean Result = false;
           if(pNomCat.toLowerCase().equals(NCAT_INSTITUCION.toLowerCase()))
             vCatalogo = CatInstitucion;
           else
             if(pNomCat.toLowerCase().equals(NCAT_MONEDA.toLowerCase()))
               vCatalogo = CatMoneda;
             else
               if(pNomCat.toLowerCase().equals(NCAT_DESTINO_CREDITO_HIPOTECARIO.toLowerCase()))
                 vCatalogo = CatDesCredHipot;
               else
                 if(pNomCat.toLowerCase().equals(NCAT_TIPO_PRODUCTO.toLowerCase()))
                   vCatalogo = CatTipProd;
                 else
                   if(pNomCat.toLowerCase().equals(NCAT_SIGNO_INTERES_REAL_NOMINAL.toLowerCase()))
                     vCatalogo = CatSigIntReNom;
                   else
                     if(pNomCat.toLowerCase().equals(NCAT_IDENTIFICADOR.toLowerCase()))
                       vCatalogo = CatIdentificador;
           for (int i = 0; i < vCatalogo.size(); i++) 
               {
                 // Linear scan in which the stored key is lowered and trimmed but pClave is only
                 // lowered. A stored key of ' A1 ' therefore matches 'a1', while a pClave of ' a1'
                 // with spaces matches nothing.
                 if (((Elemento)vCatalogo.elementAt(i)).getClave().toLowerCase().trim().equals(pClave.toLowerCase()))
                   {
                     Result = true;
                     break;
                   }
               }
           return Result;
         }
     public static String getRutaAplicacion()
        {
          return RutaAplicacion;
        }
      public static Vector getCatInstitucion()
        {
          return CatInstitucion;
        }
      public static Vector getCatMoneda()
        {
          return CatMoneda;
        }
      public static Vector getCatDesCredHipot()
        {
          return CatDesCredHipot;
        }
      public static Vector getCatTipProd()
        {
          return CatTipProd;
        }
      public static Vector getCatSigIntReNom()
        {  
          return CatSigIntReNom;
        }
      public static Vector getCatIdentificador()
        {
          return CatIdentificador;
        }
      public static String getError()
        {
          return Error;
        }
      public static void setError(String pval)
        {
          Error = pval;
        }
   }
